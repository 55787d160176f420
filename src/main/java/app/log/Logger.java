/*
 * A shared logger that writes to Android's log under one fixed tag, but only once enabled is set
 * to true. getInstance lazily builds a single Logger, and each constructor call fetches or creates
 * the shared LogWrapper. The format methods build their text with String.format in Locale.ENGLISH.
 */
package app.log;

import android.util.Log;

import com.google.firebase.perf.logging.LogWrapper;

import java.util.Locale;

/** Logger that writes to Android's {@link Log} under the FirebasePerformance tag while enabled. */
public final class Logger {
  private static final String LOG_TAG = "FirebasePerformance";

  /**
   * Volatile so that a thread skipping the lock in getInstance sees a fully built Logger.
   */
  public static volatile Logger instance;
  /**
   * False by default, so every method drops its message until a caller turns logging on.
   */
  public boolean enabled = false;
  public final LogWrapper delegate;

  public Logger() {
    LogWrapper logDelegate;
    // Locking on LogWrapper.class keeps its instance single even when two Loggers are built at
    // once.
    synchronized (LogWrapper.class) {
      if (LogWrapper.instance == null) {
        LogWrapper.instance = new LogWrapper();
      }
      logDelegate = LogWrapper.instance;
    }
    delegate = logDelegate;
  }

  /** Retrieves the singleton logger instance. */
  public static Logger getInstance() {
    if (instance == null) {
      // Double-checked locking.
      synchronized (Logger.class) {
        if (instance == null) {
          instance = new Logger();
        }
      }
    }
    return instance;
  }

  public final void debug(String message) {
    if (enabled) {
      Log.d(LOG_TAG, message);
    }
  }

  public final void debugFormat(String format, Object... args) {
    if (enabled) {
      // Locale.ENGLISH keeps digits and separators the same on every device locale, and the string
      // is built only while logging is enabled.
      String message = String.format(Locale.ENGLISH, format, args);
      Log.d(LOG_TAG, message);
    }
  }

  public final void errorFormat(String format, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, format, args);
      Log.e(LOG_TAG, message);
    }
  }

  public final void infoFormat(String format, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, format, args);
      Log.i(LOG_TAG, message);
    }
  }

  public final void warn(String message) {
    if (enabled) {
      Log.w(LOG_TAG, message);
    }
  }

  public final void warnFormat(String format, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, format, args);
      Log.w(LOG_TAG, message);
    }
  }
}
