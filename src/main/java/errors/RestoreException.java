/*
 * Wraps the failure of a restore attempt under a fixed message; the thrown cause is kept for
 * getCause.
 */
package errors;

/**
 * Restoring purchases failed because the app's server could not be reached (the restore screen
 * shows its network status and offers a retry).
 */
public final class RestoreException extends Exception {
    public RestoreException(Throwable cause) {
        super("Unable to restore the purchases", cause);
    }
}
