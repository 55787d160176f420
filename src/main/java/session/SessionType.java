/*
 * Because ordinals are persisted, a new constant has to go at the end so stored values keep their
 * meaning.
 */
package session;

/**
 * How a cleaning session picks its media. The order is stored: MediaReviewInsertStatement writes
 * ordinal 0 as MONTH_WISE, 1 as ALBUM_WISE and 2 as RANDOM, and HomeListAdapter picks the icon by
 * ordinal.
 */
public enum SessionType {
    MONTH_WISE,
    ALBUM_WISE,
    RANDOM
}
