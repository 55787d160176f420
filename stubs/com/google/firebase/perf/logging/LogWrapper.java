// Stand-in for com.google.firebase.perf.logging.LogWrapper (firebase-perf internal): the
// process-wide log writer that firebase-perf's AndroidLogger holds. Only the library copy
// app/log/Logger names it (code nothing starts), and it inlines the singleton: it reads and sets
// instance itself, under the class lock. Logger writes to Log directly, so nothing is called here.
package com.google.firebase.perf.logging;

public final class LogWrapper {
    public static LogWrapper instance;

    public LogWrapper() {
    }
}
