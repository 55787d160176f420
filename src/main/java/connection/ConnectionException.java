/*
 * Wraps the underlying failure as its cause behind one fixed message. Being checked, it must be
 * caught or declared by callers.
 */
package connection;

/**
 * The app's server could not be reached (no connection): the purchase screen says so and offers a
 * retry.
 */
public final class ConnectionException extends Exception {
    public ConnectionException(Throwable cause) {
        super("No connection to the server", cause);
    }
}
