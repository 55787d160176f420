/*
 * Maps SignInError constants to fixed case numbers 1 to 4, so a switch on an error stays valid if
 * the enum's ordinals change.
 */
package googlelogin;

import signin.ui.SignInError;

// Lookup table from SignInError ordinals to the switch case numbers of the Google log-in screen.
public abstract class LogInWithGoogleSwitchMap {
    public static final int[] $SwitchMap$signin$ui$SignInError;

    static {
        // Indexed by ordinal; any constant not set below keeps 0 and so matches no numbered case.
        int[] errorCases = new int[SignInError.values().length];
        // Each assignment is guarded on its own, so a constant absent at run time skips only its
        // own entry.
        try {
            errorCases[SignInError.NETWORK_NOT_REACHABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCases[SignInError.USER_CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCases[SignInError.USER_ACCOUNT_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorCases[SignInError.UNKNOWN_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$signin$ui$SignInError = errorCases;
    }
}
