/*
 * Stores Crashlytics session events as JSON files and keeps their number per session bounded.
 * persistEvent encodes an event, writes it under a counter-based name, then deletes the oldest
 * normal-priority event files beyond the cap from the settings provider. listSessionFiles gathers
 * open and closed session entries sorted together, latest first, then appends native session
 * entries sorted on their own. The static helpers read and write whole files as UTF-8.
 */
package session.events;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {

    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;
    public final CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber;
    /**
     * One counter per store, shared across sessions. getAndIncrement gives concurrent callers
     * distinct numbers, and numbering restarts at 0 with each new instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final int maxSessionFiles = 15;

    public static final CrashlyticsReportJsonTransform sessionSerializer = new CrashlyticsReportJsonTransform();

    public static final Comparator latestSessionFirst = CrashlyticsReportPersistence.LATEST_SESSION_ID_FIRST_COMPARATOR;

    public static final FilenameFilter eventFileFilter = CrashlyticsReportPersistence.EVENT_FILE_FILTER;

    public SessionEventStore(FileStore fileStore, SettingsProvider settingsProvider,
            CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.sessionsSubscriber = sessionsSubscriber;
    }

    /**
     * The result of delete() is ignored, so a file that cannot be removed is skipped silently.
     */
    public static void deleteFiles(List<File> files) {
        for (final File file : files) {
            file.delete();
        }
    }

    /**
     * Copies the file in 8 KB chunks until read() reports end of stream, then decodes the whole
     * buffer at once, so multi-byte characters split across chunks stay intact. An empty file
     * gives "". Both streams close on exit, even on error.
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

    /**
     * FileOutputStream truncates an existing file, so the value replaces any previous contents.
     */
    public static void writeFile(final File file, final String value) throws IOException {
        try (final OutputStreamWriter out =
                new OutputStreamWriter(new FileOutputStream(file), utf8Charset)) {
            out.write(value);
        }
    }

    public final ArrayList<File> listSessionFiles() {
        final ArrayList<File> allSessions = new ArrayList<>();
        final FileStore fileStore = this.fileStore;

        allSessions.addAll(FileStore.toList(fileStore.openSessionDirectory.listFiles()));
        allSessions.addAll(FileStore.toList(fileStore.closedSessionDirectory.listFiles()));

        final Comparator sessionNameComparator = latestSessionFirst;
        Collections.sort(allSessions, sessionNameComparator);

        final List<File> nativeSessionFiles =
                FileStore.toList(fileStore.nativeSessionDirectory.listFiles());
        // Native entries are sorted separately and appended after the rest, so they come last
        // whatever their age.
        Collections.sort(nativeSessionFiles, sessionNameComparator);

        allSessions.addAll(nativeSessionFiles);
        return allSessions;
    }

    public final void persistEvent(final CrashlyticsReport.Session.Event event, final String sessionId,
            final boolean isFatal) {
        final FileStore fileStore = this.fileStore;
        // The settings are read synchronously on every call, so a changed cap takes effect at the
        // next trim.
        final int eventsPerSessionCap = settingsProvider.getSettingsSync().sessionData.maxCustomExceptionEvents;
        final String serializedEvent = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(event);

        // Zero-padded, so names sort in creation order
        final String id = util.StringConcat.concat("event",
                String.format(Locale.US, "%010d", eventCounter.getAndIncrement()),
                isFatal ? "_" : "");

        // With counter value 7 the name is "event0000000007", or "event0000000007_" for a fatal
        // event.
        try {
            SessionEventStore.writeFile(fileStore.eventFile(sessionId, id), serializedEvent);
        } catch (final IOException ex) {
            // A failed write is only logged; trimming still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
        }

        // Delete event files until no more than the cap remain
        final FilenameFilter normalPriorityFilter = CrashlyticsReportPersistence::isNormalPriorityEventFile;
        final File eventsDir = new File(fileStore.sessionDirectory, sessionId);
        // Creates the session's event directory if needed, so that listFiles below lists a
        // directory.
        eventsDir.mkdirs();

        // Only files accepted by the normal-priority filter are counted and trimmed.
        final List<File> eventFiles = FileStore.toList(eventsDir.listFiles(normalPriorityFilter));
        // Trimming deletes from the front of this ordering, so the oldestEventFileFirst order decides which
        // events survive.
        Collections.sort(eventFiles, CrashlyticsReportPersistence::oldestEventFileFirst);

        int remaining = eventFiles.size();
        final Iterator it = eventFiles.iterator();
        while (it.hasNext()) {
            final File file = (File) it.next();
            // With a cap of 8 and 10 files, the first two in sort order are deleted and the loop
            // stops when remaining reaches 8; a cap of 0 deletes every listed file.
            if (remaining <= eventsPerSessionCap) {
                return;
            }
            FileStore.deleteFile(file);
            --remaining;
        }
    }
}
