/*
 * Putting a constant before SUCCESS would shift its ordinal and break the dispatch.
 */
package signin.ui;

/**
 * Outcome of a Google sign-in attempt. FragmentCallbackAdapter dispatches on the ordinal, so
 * SUCCESS stays first.
 */
public enum SignInStatus {
    SUCCESS,
    FAIL
}
