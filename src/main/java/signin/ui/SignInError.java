/*
 * New reasons belong at the end, so that existing ordinals keep their switch cases.
 */
package signin.ui;

/**
 * Why a Google sign-in failed, as ResultCallbackAdapter classifies the status code. The switch
 * tables map ordinal i to case i + 1, so the order is fixed.
 */
public enum SignInError {
    NETWORK_NOT_REACHABLE,
    USER_CANCELLED,
    USER_ACCOUNT_ERROR,
    UNKNOWN_ERROR
}
