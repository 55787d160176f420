// Stand-in for Crashlytics' report-persistence file filters (lambdas of
// com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence that R8 merged
// into one class, c8.h_2 in this build), under the name the library copy
// session/events/SessionEventStore uses; kind picks the filter: 2 = normal-priority event files
// ("event" names without the "_" priority suffix), any other = every event file.
package c8;

import java.io.File;
import java.io.FilenameFilter;

public final class h_2 implements FilenameFilter {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 2:
                return name.startsWith("event") && !name.endsWith("_");
            default:
                return name.startsWith("event");
        }
    }
}
