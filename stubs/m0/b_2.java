// Stand-in for Crashlytics' report-persistence file orders (lambdas of
// com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence that R8 merged
// into one class, m0.b_2 in this build), under the name the library copy
// session/events/SessionEventStore uses; kind picks the order: 3 = oldest event first (by the
// "event" + 10-digit counter part of the name, the priority suffix left out), any other = latest
// session id first (names in reverse order).
package m0;

import java.io.File;
import java.util.Comparator;

public final class b_2 implements Comparator<File> {
    private static final int EVENT_NAME_LENGTH = "event".length() + 10;

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File f1, File f2) {
        switch (kind) {
            case 3:
                return eventName(f1.getName()).compareTo(eventName(f2.getName()));
            default:
                return f2.getName().compareTo(f1.getName());
        }
    }

    private static String eventName(String fileName) {
        return fileName.length() > EVENT_NAME_LENGTH ? fileName.substring(0, EVENT_NAME_LENGTH) : fileName;
    }
}
