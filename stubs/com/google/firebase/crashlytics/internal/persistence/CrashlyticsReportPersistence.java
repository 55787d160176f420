// Stand-in for the file filters and orders of Crashlytics' CrashlyticsReportPersistence
// (com.google.firebase.crashlytics.internal.persistence), the members the library copy
// session/events/SessionEventStore (a copy of that class's event persistence) reads: event files
// ("event" + 10-digit counter, "_" appended for a high-priority event), the normal-priority ones,
// sessions latest id first and events oldest first.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Comparator;

public class CrashlyticsReportPersistence {
    private static final String EVENT_FILE_NAME_PREFIX = "event";
    private static final int EVENT_NAME_LENGTH = EVENT_FILE_NAME_PREFIX.length() + 10;

    public static final Comparator<File> LATEST_SESSION_ID_FIRST_COMPARATOR =
            (f1, f2) -> f2.getName().compareTo(f1.getName());

    public static final FilenameFilter EVENT_FILE_FILTER = (dir, name) -> name.startsWith(EVENT_FILE_NAME_PREFIX);

    public static boolean isNormalPriorityEventFile(File dir, String name) {
        return name.startsWith(EVENT_FILE_NAME_PREFIX) && !name.endsWith("_");
    }

    /** Orders by the counter part of the names, the priority suffix left out. */
    public static int oldestEventFileFirst(File f1, File f2) {
        return eventName(f1.getName()).compareTo(eventName(f2.getName()));
    }

    private static String eventName(String fileName) {
        return fileName.length() > EVENT_NAME_LENGTH ? fileName.substring(0, EVENT_NAME_LENGTH) : fileName;
    }
}
