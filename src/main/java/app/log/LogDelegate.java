package app.log;

/**
 * The process-wide log writer that {@link Logger} holds (firebase-perf's LogWrapper): one
 * instance, made by the first Logger built.
 */
public final class LogDelegate {
  /** Set once, under the class lock, by the first Logger built. */
  public static LogDelegate instance;

  public LogDelegate() {
  }
}
