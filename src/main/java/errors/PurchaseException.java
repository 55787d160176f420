/*
 * Carries a fixed message and keeps the underlying failure as its cause, so getCause gives the
 * original error.
 */
package errors;

/**
 * A Play purchase went through but the app's server could not be reached to record it, so its
 * benefits are not enabled yet (the purchase screen offers a retry).
 */
public final class PurchaseException extends Exception {
    public PurchaseException(Throwable cause) {
        super("Unable to record the purchase with the server", cause);
    }
}
