package ui.base;

import common.ResetPasswordComponent;

/**
 * The class is final and its constructor is protected, so only code in ui.base can create it.
 */
public final class ReviewBaseFragment extends ResetPasswordComponent {
    protected ReviewBaseFragment() {
        super(null);
    }
}
