package session.events;

import android.util.Log;

import c8.h_2;
import c8.j_2;

import e8.c0_2;
import e8.c2_2;

import f8.c_2;

import m0.b_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps session data as files: one directory per session id, one file per event, trimmed to a
 * per-session cap.
 */
public final class SessionEventStore {

    public final FileStore fileStore;
    public final c0_2 eventSerializer;
    public final j_2 logger;
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final int maxSessionFiles = 15;

    public static final c_2 sessionSerializer = new c_2();

    public static final b_2 byNameComparator = new b_2(4);

    public static final h_2 sessionFileFilter = new h_2(3);

    public SessionEventStore(FileStore fileStore, c0_2 eventSerializer,
            j_2 logger) {
        this.fileStore = fileStore;
        this.eventSerializer = eventSerializer;
        this.logger = logger;
    }

    public static void deleteFiles(List<File> files) {
        for (final File file : files) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8, the same charset writeFile uses,
     * so text round-trips.
     */
    public static String readFile(final File file) throws IOException {
        final byte[] buffer = new byte[8192];
        try (final FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            int n;
            while ((n = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }
            return new String(baos.toByteArray(), utf8Charset);
        }
    }

    public static void writeFile(final File file, final String value) throws IOException {
        try (final OutputStreamWriter out =
                new OutputStreamWriter(new FileOutputStream(file), utf8Charset)) {
            out.write(value);
        }
    }

    /**
     * Open and closed session files are sorted together by name. Native session files are sorted
     * on their own and appended after them, so they always come last.
     */
    public final ArrayList<File> listSessionFiles() {
        final ArrayList<File> allSessions = new ArrayList<>();
        final FileStore fileStore = this.fileStore;

        allSessions.addAll(FileStore.toList(((File) fileStore.openSessionDirectory).listFiles()));
        allSessions.addAll(FileStore.toList(((File) fileStore.closedSessionDirectory).listFiles()));

        final b_2 sessionNameComparator = byNameComparator;
        Collections.sort(allSessions, sessionNameComparator);

        final List<File> nativeSessionFiles =
                FileStore.toList(((File) fileStore.nativeSessionDirectory).listFiles());
        Collections.sort(nativeSessionFiles, sessionNameComparator);

        allSessions.addAll(nativeSessionFiles);
        return allSessions;
    }

    /**
     * Writing and trimming are independent: a failed write is only logged, and the cap is still
     * enforced afterwards.
     */
    public final void persistEvent(final c2_2 event, final String sessionId,
            final boolean isFatal) {
        final FileStore fileStore = this.fileStore;
        final int eventsPerSessionCap = eventSerializer.d().a.a;
        final String serializedEvent = c_2.a.j(event);

        // Zero-padded, so names sort in creation order
        final String id = android.support.v4.media.a_2.i("event",
                String.format(Locale.US, "%010d", eventCounter.getAndIncrement()),
                isFatal ? "_" : "");

        // For the id built above, counter value 42 becomes 0000000042, and a fatal event also
        // passes "_". The counter is atomic and starts at 0 for each store instance.
        try {
            SessionEventStore.writeFile(fileStore.eventFile(sessionId, id), serializedEvent);
        } catch (final IOException ex) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
        }

        // Delete event files until no more than the cap remain
        final h_2 eventFileFilter = new h_2(2);
        final File eventsDir = new File((File) fileStore.sessionDirectory, sessionId);
        // listFiles returns null for a directory that does not exist; mkdirs does nothing when it
        // already exists.
        eventsDir.mkdirs();

        final List<File> eventFiles = FileStore.toList(eventsDir.listFiles(eventFileFilter));
        // Trimming deletes from the front of this ordering, so the b_2(3) order decides which
        // events survive.
        Collections.sort(eventFiles, new b_2(3));

        // With 12 files and a cap of 8, the first 4 are deleted. A cap of 0 or less deletes them
        // all.
        int remaining = eventFiles.size();
        final Iterator it = eventFiles.iterator();
        while (it.hasNext()) {
            final File file = (File) it.next();
            if (remaining <= eventsPerSessionCap) {
                return;
            }
            FileStore.deleteFile(file);
            --remaining;
        }
    }
}
