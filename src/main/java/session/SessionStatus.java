/*
 * Two-state lifecycle marker of a session row, read back from its stored name.
 */
package session;

/**
 * State of a row of the Sessions table, stored by name. A session is PENDING from its creation
 * until it is finished, then COMPLETE.
 */
public enum SessionStatus {
    PENDING,
    COMPLETE
}
