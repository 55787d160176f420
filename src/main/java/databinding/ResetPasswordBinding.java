/*
 * The constructor maps nine positional views onto named fields according to kind, so each layout's
 * views appear under their own names. Callers must read only the fields that belong to the kind
 * they built with. getRoot returns the root for every kind.
 */
package databinding;

import android.view.View;

/**
 * One binding for five layouts that share its shape: a root and nine views, passed in the
 * alphabetical order of their ids, told apart by the last argument. 1 is fragment_auth_start, 2
 * fragment_backup_clarification, 3 fragment_my_account, 4 fragment_reset_password and 5
 * layout_list_item_completed_session. Each field is named after the view it holds in its layout;
 * it is set only for the layout it belongs to and is null otherwise.
 */
public final class ResetPasswordBinding {
    /**
     * Values for the constructor's last argument. Any other value leaves every named field null,
     * and only root and kind are set.
     */
    public static final int AUTH_START = 1;
    public static final int BACKUP_CLARIFICATION = 2;
    public static final int MY_ACCOUNT = 3;
    public static final int RESET_PASSWORD = 4;
    public static final int COMPLETED_SESSION = 5;

    /**
     * Private, reached through getRoot whatever the kind.
     */
    private final View root;
    public final int kind;

    // fragment_auth_start (loadingView also for fragment_reset_password)
    public final View continueButton;
    public final View emailField;
    public final View googleSignInButton;
    public final View headerView;
    public final View leftSeparator;
    public final View rightSeparator;
    public final View separatorText;

    // fragment_backup_clarification
    public final View firstLinkText;
    public final View okayButton;
    public final View secondLinkText;

    // fragment_my_account
    public final View changePasswordText;
    public final View emailValueText;
    public final View signOutCard;

    // fragment_reset_password
    public final View description;
    public final View didntReceiveEmail;
    public final View failedStatusIcon;
    public final View loadingView;
    public final View loginButton;
    public final View retryButton;
    public final View statusTitle;
    public final View successStatusIcon;

    // layout_list_item_completed_session
    public final View rootCard;
    public final View subtitleText;
    public final View deletedCountText;
    public final View reviewedCountText;
    public final View spaceSavedText;
    public final View titleIcon;
    public final View titleText;

    /**
     * Arguments are positional, so the same slot means a different view for each kind. For
     * example, secondView becomes continueButton for kind 1, firstLinkText for kind 2 and
     * didntReceiveEmail for kind 4.
     */
    public ResetPasswordBinding(View root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, View eighthView, View ninthView, int kind) {
        this.root = root;
        this.kind = kind;

        // At most one of these flags is true, so each field below is filled for at most one kind.
        // The exception is loadingView.
        boolean authStart = kind == AUTH_START;
        boolean backupClarification = kind == BACKUP_CLARIFICATION;
        boolean myAccount = kind == MY_ACCOUNT;
        boolean resetPassword = kind == RESET_PASSWORD;
        boolean completedSession = kind == COMPLETED_SESSION;

        // Kind 1 names slots two to five and seven to nine. firstView gets no field, and sixthView
        // goes to loadingView below.
        this.continueButton = authStart ? secondView : null;
        this.emailField = authStart ? thirdView : null;
        this.googleSignInButton = authStart ? fourthView : null;
        this.headerView = authStart ? fifthView : null;
        this.leftSeparator = authStart ? seventhView : null;
        this.rightSeparator = authStart ? eighthView : null;
        this.separatorText = authStart ? ninthView : null;

        // Kind 2 names only slots two, six and seven; the other six views passed in are dropped.
        this.firstLinkText = backupClarification ? secondView : null;
        this.okayButton = backupClarification ? sixthView : null;
        this.secondLinkText = backupClarification ? seventhView : null;

        // Kind 3 names slots one, four and nine; the rest are not kept.
        this.changePasswordText = myAccount ? firstView : null;
        this.emailValueText = myAccount ? fourthView : null;
        this.signOutCard = myAccount ? ninthView : null;

        // Kind 4 names every slot except the fourth.
        this.description = resetPassword ? firstView : null;
        this.didntReceiveEmail = resetPassword ? secondView : null;
        this.failedStatusIcon = resetPassword ? thirdView : null;
        // The one field shared by two kinds: kind 1 gives sixthView, kind 4 gives fifthView, and
        // kind 3 gives null.
        this.loadingView = resetPassword ? fifthView : authStart ? sixthView : null;
        this.loginButton = resetPassword ? sixthView : null;
        this.retryButton = resetPassword ? seventhView : null;
        this.statusTitle = resetPassword ? eighthView : null;
        this.successStatusIcon = resetPassword ? ninthView : null;

        // For kind 5 the root is also exposed as rootCard, so rootCard and getRoot() are the same
        // object.
        this.rootCard = completedSession ? root : null;
        // Kind 5 skips slots two, four and six.
        this.subtitleText = completedSession ? firstView : null;
        this.deletedCountText = completedSession ? thirdView : null;
        this.reviewedCountText = completedSession ? fifthView : null;
        this.spaceSavedText = completedSession ? seventhView : null;
        this.titleIcon = completedSession ? eighthView : null;
        this.titleText = completedSession ? ninthView : null;
    }

    /**
     * CompletedSessionViewHolder passes this to RecyclerView as the row's item view.
     */
    public final View getRoot() {
        return this.root;
    }
}
