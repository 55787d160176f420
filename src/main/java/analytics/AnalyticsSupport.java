/*
 * Static logging hooks that do nothing: each method returns at once and reads none of its
 * arguments, so a call has no effect on app state. log takes varargs so any call shape compiles.
 */
package analytics;

/**
 * Debug log hooks. The release build keeps only the calls: the messages they logged were
 * stripped, so each hook takes no message (or ignores it) and does nothing. Errors that must
 * reach the crash reports go through app.analytics.AnalyticsLogger instead.
 */
public final class AnalyticsSupport {

    /**
     * Private so the class is never instantiated; callers use only the static methods.
     */
    private AnalyticsSupport() {
    }

    public static void initialize() {
    }

    public static void log(Object... args) {
    }

    public static void logDetails(String details) {
    }

    public static void logEmpty() {
    }

    public static void logFailure() {
    }

    public static void logHandledException() {
    }

    public static void logPermissionPrompt() {
    }

    public static void logUnknownError() {
    }

    public static void markFailure() {
    }

    public static void prepare() {
    }

    public static void reportError() {
    }

    public static void trace() {
    }

    public static void track() {
    }

    public static void trackMonthsLoaded() {
    }

    public static void trackScreen() {
    }
}
