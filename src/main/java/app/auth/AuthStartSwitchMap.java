/*
 * Two lookup tables are filled once, when the class is first loaded. A switch over SignInError can
 * read $SwitchMap$signin$ui$SignInError[error.ordinal()] to get its case number and jump to that
 * case. A slot that was never set stays 0 and reaches the switch default.
 */
package app.auth;

import signin.ui.SignInError;
import signin.ui.SignInStatus;

// Lookup tables from enum ordinals to switch case numbers.
public abstract class AuthStartSwitchMap {
    /**
     * The ordinal indexes the array. Ordinal 0 gives case 1 and ordinal 3 gives case 4; a fifth
     * ordinal, if one existed, would read 0.
     */
    public static final int[] $SwitchMap$signin$ui$SignInError;

    static {
        // The array is sized from values(), so every ordinal has a slot; unset slots stay 0, which
        // is the switch default.
        int[] errorCases = new int[SignInError.values().length];
        // Each store is wrapped in its own catch for NoSuchFieldError, so a missing constant
        // leaves only its slot at 0.
        try {
            errorCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SignInError notReachable = SignInError.NETWORK_NOT_REACHABLE;
            errorCases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SignInError notReachable = SignInError.NETWORK_NOT_REACHABLE;
            errorCases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SignInError notReachable = SignInError.NETWORK_NOT_REACHABLE;
            errorCases[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$signin$ui$SignInError = errorCases;
        // Sized the same way from SignInStatus.values(): ordinal 0 maps to case 1 and ordinal 1 to
        // case 2.
        int[] statusCases = new int[SignInStatus.values().length];
        try {
            statusCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SignInStatus success = SignInStatus.SUCCESS;
            statusCases[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
