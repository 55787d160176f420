/*
 * PendingSession.source picks the constant with a when over cleaningType, not by ordinal.
 */
package sessions;

/**
 * Where the final action screen loads a session's media from, following the session type in the
 * same order: ALL for a month session, ALBUM for an album session, DATE for a random session.
 */
public enum ImageSource {
    ALL,
    ALBUM,
    DATE
}
