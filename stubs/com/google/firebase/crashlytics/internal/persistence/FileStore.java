// Stand-in for Crashlytics' FileStore (com.google.firebase.crashlytics.internal.persistence), as
// the library copy session/events/SessionEventStore uses it, under the copy's member names: the report
// directories under one root (sessionDirectory holds a directory per live session, the other three
// hold finished reports), made when the store is built.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileStore {
    public final File sessionDirectory;
    public final File openSessionDirectory;
    public final File closedSessionDirectory;
    public final File nativeSessionDirectory;

    /**
     * The root is used as given in this stub, while Crashlytics' FileStore builds its root from
     * the app's files directory.
     */
    public FileStore(File root) {
        this.sessionDirectory = prepare(new File(root, "sessions"));
        this.openSessionDirectory = prepare(new File(root, "open-sessions"));
        this.closedSessionDirectory = prepare(new File(root, "closed-sessions"));
        this.nativeSessionDirectory = prepare(new File(root, "native-sessions"));
    }

    /** The file of that name in the session's directory, which is made if missing. */
    public File eventFile(String sessionId, String fileName) {
        return new File(prepare(new File(sessionDirectory, sessionId)), fileName);
    }

    /** The array as a list that may be sorted; null (an unreadable directory) gives an empty one. */
    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Deletes the file, or the directory with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    private static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }
}
