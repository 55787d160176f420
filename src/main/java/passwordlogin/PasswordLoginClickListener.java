/*
 * Handles clicks on the password log-in screen, with the action code fixed for each listener when
 * it is built. On submit, it validates the password field, hides the continue button and the
 * forgot-password link, shows and plays the loading animation, and then launches the log-in
 * coroutine in the fragment's lifecycle scope. For any other code, it navigates to the password
 * reset screen, passing the email from this screen's navigation arguments.
 */
package passwordlogin;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;

import util.CoroutineResultUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.db.ReviewConverterHolder;

/**
 * One listener class serves several views, and the int given at construction picks the branch in
 * onClick, so a new click target needs its own code and case.
 */
public final class PasswordLoginClickListener implements View.OnClickListener {
    public final int action;
    public final LogInWithPasswordFragment fragment;

    public PasswordLoginClickListener(LogInWithPasswordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied to locals once, but each step below reads the fragment's binding
        // afresh and throws UninitializedPropertyAccessException if it is still null, as it is
        // before the view exists.
        int action = this.action;
        LogInWithPasswordFragment logInWithPasswordFragment = this.fragment;
        // 0 submits the password; any other action opens the password reset screen
        switch (action) {
            case 0:
                ReviewConverterHolder reviewConverterHolder = logInWithPasswordFragment.binding;
                if (reviewConverterHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (reviewConverterHolder.passwordField.validate()) {
                    ReviewConverterHolder reviewConverterHolder2 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialCardView materialCardView = (MaterialCardView) reviewConverterHolder2.continueButton;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "continueButton");
                    // The continue button and the forgot-password link stop taking clicks while
                    // the loader shows.
                    materialCardView.setVisibility(View.GONE);
                    ReviewConverterHolder reviewConverterHolder3 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextView) reviewConverterHolder3.forgotPasswordTextView;
                    Intrinsics.checkNotNullExpressionValue(textView, "forgotPasswordTextView");
                    textView.setVisibility(View.GONE);
                    ReviewConverterHolder reviewConverterHolder4 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) reviewConverterHolder4.loadingView;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "loadingView");
                    // ShowLoadingStateContinuation reverses these four changes (two views hidden,
                    // the loader shown and played): it shows the two views, hides the loader and
                    // cancels its animation.
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    ReviewConverterHolder reviewConverterHolder5 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder5 != null) {
                        ((LottieAnimationView) reviewConverterHolder5.loadingView).playAnimation();
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // when that lifecycle is destroyed. The views are switched before the
                        // launch, so the loading state is already on screen when the request
                        // starts.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(logInWithPasswordFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogInWithPasswordAction(logInWithPasswordFragment).run(continuation));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                // The email comes from the screen's navigation arguments; if it is null, the check
                // below fails before any navigation, and otherwise it becomes the reset screen's
                // email argument.
                String email = logInWithPasswordFragment.navArgs.getValue().email;
                Intrinsics.checkNotNullParameter(email, "email");
                ResetPasswordNavAction resetPasswordNavAction = new ResetPasswordNavAction(email);
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(logInWithPasswordFragment), resetPasswordNavAction);
                return;
        }
    }
}
