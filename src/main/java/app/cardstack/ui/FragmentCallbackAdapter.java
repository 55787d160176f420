/*
 * Wraps one receiver and an integer kind into a Kotlin one-argument function, where kind picks
 * both the method metadata handed to FunctionReferenceImpl and the code that invoke runs. The
 * receiver kept by the superclass is cast to the fragment or card stack that kind expects, so
 * receiver and kind must agree or the call fails with ClassCastException. Review actions pass
 * through handleReviewAction and Google sign-in results through handleSignInResult, and both
 * switch on kind again. Item toggling, image selection and album or month choice are handled
 * inside invoke. The paths post work to the main looper, launch coroutines in the fragment's
 * lifecycle scope, update views, show a toast, or open a dialog or activity.
 */
package app.cardstack.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.auth.GoogleSignInCoroutineKt;
import app.auth.AuthStartSwitchMap;

import workers.PostedWork;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;
import com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleFragment;
import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import app.fenbevex.ReviewAction;
import app.fenbevex.UndoReviewCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import cleanmode.AlbumKey;
import cleanmode.AlbumListItem;
import app.cleanmode.AlbumSelectCoroutine;
import cleanmode.BottomSheetActionListener;
import cleanmode.MonthKey;
import cleanmode.MonthListItem;
import app.cleanmode.MonthSelectCoroutine;

import analytics.AnalyticsSupport;
import kotlin.Unit;

import signin.ui.SignInError;
import signin.ui.SignInResult;
import signin.ui.SignInStatus;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.ObserverSet;

import kotlin.jvm.functions.Function1;

import app.action.coroutines.DialogDismissLambda;
import app.action.coroutines.ToggleItemStateLambdaKt;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FenbeVexBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;

import bindings.LogInWithGoogleBinding;

import googlelogin.LogInWithGoogleAction;
import googlelogin.LogInWithGoogleSwitchMap;

import confirmdialog.ConfirmDialogConfig;

/**
 * Bound method reference used as a one-argument callback; {@code kind} selects the target method.
 */
public final class FragmentCallbackAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once in the constructor and read by every switch in the class; kinds 0 and 5 share
     * handleReviewAction, and kinds 2 and 3 share handleSignInResult.
     */
    public final int kind;

    public FragmentCallbackAdapter(Object receiver, int kind) {
        // The owner, name and signature come from static helpers that take kind as an argument,
        // because super must run before this.kind is assigned; arity 1 matches the single value
        // invoke receives.
        super(1, receiver, ownerFor(kind), nameFor(kind), signatureFor(kind), 0);
        this.kind = kind;
    }

    /**
     * Kind 0 and any unlisted value fall to SwipeCardStack; kinds 4 and 5 both give
     * FenbeVexFragment and kinds 6 and 7 both give CleanModeSelectionFragment, so the owner alone
     * does not identify the target.
     */
    private static Class<?> ownerFor(int kind) {
        Class<?> owner;
        switch (kind) {
            case 1:
                owner = FinalActionFragment.class;
                break;
            case 2:
                owner = LogInWithGoogleFragment.class;
                break;
            case 3:
                owner = AuthStartFragment.class;
                break;
            case 4:
                owner = FenbeVexFragment.class;
                break;
            case 5:
                owner = FenbeVexFragment.class;
                break;
            case 6:
                owner = CleanModeSelectionFragment.class;
                break;
            case 7:
                owner = CleanModeSelectionFragment.class;
                break;
            default:
                owner = SwipeCardStack.class;
        }

        return owner;
    }

    /**
     * Must stay aligned case by case with ownerFor and signatureFor, since the three together
     * describe one method: kind 5 yields FenbeVexFragment, undo, and a descriptor taking a
     * ReviewAction and returning void.
     */
    private static String nameFor(int kind) {
        String name;
        switch (kind) {
            case 1:
                name = "toggleImageReview";
                break;
            case 2:
                name = "handleGoogleSignInResult";
                break;
            case 3:
                name = "handleGoogleSignInResult";
                break;
            case 4:
                name = "onImageSelectionChange";
                break;
            case 5:
                name = "undo";
                break;
            case 6:
                name = "onAlbumSelect";
                break;
            case 7:
                name = "onMonthSelect";
                break;
            default:
                name = "onUndoComplete";
        }

        return name;
    }

    private static String signatureFor(int kind) {
        String signature;
        switch (kind) {
            case 1:
                signature = "toggleImageReview(J)V";
                break;
            case 2:
                signature = "handleGoogleSignInResult(Lcom/meltetia/sponge/ui/controls/google_sign_in/GoogleSignInResult;)V";
                break;
            case 3:
                signature = "handleGoogleSignInResult(Lcom/meltetia/sponge/ui/controls/google_sign_in/GoogleSignInResult;)V";
                break;
            case 4:
                signature = "onImageSelectionChange(I)V";
                break;
            case 5:
                signature = "undo(Lcom/meltetia/sponge/ui/pages/clean/swipe/ReviewAction;)V";
                break;
            case 6:
                signature = "onAlbumSelect(Lcom/meltetia/sponge/ui/pages/mode/AlbumListItem;)V";
                break;
            case 7:
                signature = "onMonthSelect(Lcom/meltetia/sponge/ui/pages/mode/MonthListItem;)V";
                break;
            default:
                signature = "onUndoComplete(Lcom/meltetia/sponge/ui/pages/clean/swipe/ReviewAction;)V";
        }

        return signature;
    }

    /**
     * Reached only from invoke with kind 0 or 5, so the default branch serves kind 5 and launches
     * on Dispatchers.IO. The null check runs before the cast, so a null action is
     * rejected before the receiver is touched.
     */
    public final void handleReviewAction(ReviewAction action) {
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            // Kind 0 expects a SwipeCardStack receiver; Handler.post always queues the PostedWork,
            // so it runs on a later main-loop turn even when this is already called on the main
            // thread.
            case 0: {
                Intrinsics.checkNotNullParameter(action, "p0");
                SwipeCardStack stack = (SwipeCardStack) receiver;
                new Handler(Looper.getMainLooper()).post(new PostedWork(22, stack, action));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(action, "p0");
                FenbeVexFragment fragment = (FenbeVexFragment) receiver;
                // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                // destroyed, so an undo still running then is cancelled.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new UndoReviewCoroutine(fragment, action, null));
                return;
            }
        }
    }

    /**
     * Turns a Google sign-in result into feedback for kinds 2 and 3: a failure maps its error to
     * an optional toast and an analytics report, and a success starts the sign-in work. The body
     * sits in a try so that the checked Exception thrown for a missing account can leave through
     * sneakyThrow, since this method declares no throws clause.
     */
    public final void handleSignInResult(SignInResult result) {
        try {
            int kind = this.kind;
            // This default text is kept only when the error maps to case 4, the one branch that
            // neither replaces message nor throws. Trace: case 1 gives the connection text, case 3
            // gives the failure text, case 2 or a null error gives null and no toast, and any
            // other case number throws NoWhenBranchMatchedException.
            String message = "An unexpected error has occurred";
            Object receiver = this.receiver;
            switch (kind) {
                case 2: {
                    Intrinsics.checkNotNullParameter(result, "p0");
                    LogInWithGoogleFragment fragment = (LogInWithGoogleFragment) receiver;
                    SignInStatus status = result.status;
                    if (status == null) {
                        // This Kotlin intrinsic always throws, so the throw null below is never
                        // reached; it only marks the branch as ending so Java flow analysis
                        // accepts it. The same pair guards every such field read in this class.
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    // Dispatch follows SignInStatus declaration order: ordinal 0 is the success
                    // path, 1 is the failure path, and anything else throws NoWhenBranchMatchedException.
                    // Reordering the constants changes which path runs.
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        SignInError error = result.error;
                        int mapped;
                        if (error == null) {
                            mapped = -1;
                        } else {
                            // The lookup turns the error's ordinal into the case number tested
                            // below, so the case numbers follow the mapping array rather than
                            // SignInError order; a null error skips the lookup and uses -1.
                            mapped = LogInWithGoogleSwitchMap.$SwitchMap$signin$ui$SignInError[error.ordinal()];
                        }
                        if (mapped != -1) {
                            if (mapped == 1) {
                                message = "Unable to connect to the server";
                            } else if (mapped != 2) {
                                if (mapped != 3) {
                                    if (mapped != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    message = "The sign in has failed";
                                }
                            } else {
                                message = null;
                            }
                        } else {
                            message = null;
                        }
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached, so a result that arrives after detach fails here instead of
                        // showing the toast.
                        if (message != null) {
                            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        // This check is independent of the toast: any UNKNOWN_ERROR is reported to
                        // analytics with message, even when no toast was shown.
                        if (result.error == SignInError.UNKNOWN_ERROR) {
                            // The analytics logger is checked separately from the binding; if it
                            // was never set, recording fails after the toast has already been
                            // shown.
                            AnalyticsLogger analytics = fragment.analyticsLogger;
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.recordException(new Exception(result.message));
                        }
                    } else {
                        // A success without an account throws a checked Exception, which the
                        // surrounding try rethrows unchanged; no view has changed yet at that
                        // point.
                        GoogleSignInAccount account = result.account;
                        if (account == null) {
                            throw new Exception("The account should not be null if google sign in was successful");
                        }
                        LogInWithGoogleBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // binding is reread and checked before each use. View.GONE hides the
                        // button and the password prompts, and View.VISIBLE shows the loading
                        // view. All views change before the sign-in work is launched.
                        View googleSignInButton = binding.googleSignInButton;
                        Intrinsics.checkNotNullExpressionValue(googleSignInButton, "googleSignInButton");
                        googleSignInButton.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View createPasswordCardView = binding.createPasswordCardView;
                        Intrinsics.checkNotNullExpressionValue(createPasswordCardView, "createPasswordCardView");
                        createPasswordCardView.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View createPasswordTextView = binding.createPasswordTextView;
                        Intrinsics.checkNotNullExpressionValue(createPasswordTextView, "createPasswordTextView");
                        createPasswordTextView.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingView = binding.loadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                        loadingView.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The animation starts after loadingView is made visible and before the
                        // launch, so the loading state is on screen when the sign-in work begins.
                        binding.loadingView.playAnimation();
                        // EmptyCoroutineContext adds nothing, so the work runs on lifecycleScope's
                        // own main dispatcher and is cancelled if the fragment's lifecycle is
                        // destroyed; the lambda captures the account checked non-null above.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new LogInWithGoogleAction(fragment, account).run(continuation));
                    }
                    return;
                }
                // Serves kind 3 (AuthStartFragment). Failures are handled as in kind 2 but use
                // AuthStartSwitchMap, and UNKNOWN_ERROR also calls AnalyticsSupport.log. On success
                // it launches GoogleSignInCoroutine without changing any views.
                default: {
                    Intrinsics.checkNotNullParameter(result, "p0");
                    AuthStartFragment fragment = (AuthStartFragment) receiver;
                    SignInStatus status = result.status;
                    if (status == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        SignInError error = result.error;
                        int mapped;
                        if (error == null) {
                            mapped = -1;
                        } else {
                            // Kind 3 reads AuthStartSwitchMap instead of LogInWithGoogleSwitchMap;
                            // the case numbers below are interpreted the same way as in kind 2.
                            mapped = AuthStartSwitchMap.$SwitchMap$signin$ui$SignInError[error.ordinal()];
                        }
                        if (mapped != -1) {
                            if (mapped == 1) {
                                message = "Unable to connect to the server";
                            } else if (mapped != 2) {
                                if (mapped != 3) {
                                    if (mapped != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    message = "The sign in has failed";
                                }
                            } else {
                                message = null;
                            }
                        } else {
                            message = null;
                        }
                        if (message != null) {
                            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        if (result.error == SignInError.UNKNOWN_ERROR) {
                            AnalyticsLogger analytics = fragment.analytics;
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.recordException(new Exception(result.message));
                            Object[] args = new Object[0];
                            AnalyticsSupport.log(args);
                        }
                    } else {
                        GoogleSignInAccount account = result.account;
                        if (account == null) {
                            throw new Exception("The account should not be null if google sign in was successful");
                        }
                        // The coroutine captures fragment and account and is cancelled with the
                        // fragment's lifecycle; an exception inside it does not reach the catch
                        // below, because launch has already returned.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> GoogleSignInCoroutineKt.googleSignInCoroutine(fragment, account, continuation));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; its RuntimeException return type only lets this
            // line use throw, so Java sees the catch block end. Unchecked exceptions such as
            // NoWhenBranchMatchedException pass through unchanged as well.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts value to the type the target expects for kind: a wrong type throws ClassCastException,
     * and a null Number throws NullPointerException. Always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // Kinds 0 and 5 both go to handleReviewAction, which switches on kind again to
                // pick the card-stack path or the fragment path; a null value passes the cast and
                // is rejected there.
                handleReviewAction((ReviewAction) value);
                return unit;
            case 1: {
                // Any Number is accepted and converted to long, so an Integer 7 becomes 7L; the
                // lambda captures the id before launch.
                long itemId = ((Number) value).longValue();
                FinalActionFragment fragment = (FinalActionFragment) receiver;
                // The toggle runs on Dispatchers.IO within the fragment's lifecycle scope and is
                // cancelled with it; invoke returns before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> ToggleItemStateLambdaKt.toggleItemStateLambda(fragment, itemId, continuation));
                return unit;
            }
            case 2:
                // Kinds 2 and 3 share handleSignInResult, which casts the receiver to
                // LogInWithGoogleFragment or AuthStartFragment according to kind.
                handleSignInResult((SignInResult) value);
                return unit;
            case 3:
                handleSignInResult((SignInResult) value);
                return unit;
            case 4: {
                // intValue keeps only the low 32 bits of a larger Number: a Long of 4294967297
                // gives position 1.
                int position = ((Number) value).intValue();
                FenbeVexFragment fragment = (FenbeVexFragment) receiver;
                FenbeVexBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The list view, the view model's selectedPosition and updateSelection all receive
                // the same position in this order, so updateSelection runs after the view model
                // already holds the new position.
                binding.imageListView.selectItem(position);
                fragment.getViewModel().selectedPosition = position;
                fragment.updateSelection(position, true);
                return unit;
            }
            case 5:
                handleReviewAction((ReviewAction) value);
                return unit;
            case 6: {
                AlbumListItem album = (AlbumListItem) value;
                Intrinsics.checkNotNullParameter(album, "p0");
                CleanModeSelectionFragment fragment = (CleanModeSelectionFragment) receiver;
                // A non-premium user is sent to the purchase screen with source
                // feature_album_mode, and the album is neither confirmed nor loaded; the month
                // branch below has no such check.
                if (!fragment.getPrefs().isPremium()) {
                    Intent intent = new Intent(fragment.requireContext(), PurchaseSubscriptionActivity.class);
                    intent.putExtra("source", "feature_album_mode");
                    fragment.startActivity(intent);
                } else if (album.reviewedImagesCount >= album.totalImagesCount) {
                    AlbumKey key = new AlbumKey(album.bucketName, album.bucketId);
                    ConfirmDialogConfig dialog = new ConfirmDialogConfig(fragment.requireContext());
                    dialog.title = "Do it again?";
                    dialog.message = "You have already reviewed all the items for this album. Do you want to review all the items again?";
                    dialog.positiveLabel = "Yes";
                    dialog.negativeLabel = "No";
                    dialog.payload = key;
                    // The album and month dialogs differ only in text, payload key and the
                    // integers given to the two listeners: 1 and 3 here, 0 and 2 in the month
                    // branch.
                    dialog.positiveListener = new BottomSheetActionListener(fragment, 1);
                    dialog.negativeListener = new DialogDismissLambda(3);
                    new ObserverSet(dialog).show();
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new AlbumSelectCoroutine(album, fragment, null));
                }
                return unit;
            }
            default: {
                // Kind 7, and any other kind not listed, lands here and casts value to
                // MonthListItem; unlike albums, no premium check runs first.
                MonthListItem month = (MonthListItem) value;
                Intrinsics.checkNotNullParameter(month, "p0");
                CleanModeSelectionFragment fragment = (CleanModeSelectionFragment) receiver;
                // Uses the same rule as albums: reviewed at or above total, including 0 of 0,
                // opens the confirm dialog with a MonthKey of month and year, and fewer launches
                // MonthSelectCoroutine directly.
                if (month.reviewedImagesCount >= month.totalImagesCount) {
                    MonthKey key = new MonthKey(month.month, month.year);
                    ConfirmDialogConfig dialog = new ConfirmDialogConfig(fragment.requireContext());
                    dialog.title = "Do it again?";
                    dialog.message = "You have already reviewed all the items for this month. Do you want to review all the items again?";
                    dialog.positiveLabel = "Yes";
                    dialog.negativeLabel = "No";
                    dialog.payload = key;
                    dialog.positiveListener = new BottomSheetActionListener(fragment, 0);
                    dialog.negativeListener = new DialogDismissLambda(2);
                    new ObserverSet(dialog).show();
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new MonthSelectCoroutine(fragment, month, null));
                }
                return unit;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs at run time and the original
        // throwable, checked or not, propagates as it is.
        throw (T) thrown;
    }
}
