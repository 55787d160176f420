package passwordlogin;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;

import e8.s0_2;

import app.db.ReviewConverterHolder;

/**
 * One listener class serves both buttons on the screen; the action passed at construction picks
 * which branch onClick runs.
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
        int action = this.action;
        LogInWithPasswordFragment logInWithPasswordFragment = this.fragment;
        // 0 submits the password; any other action opens the password reset screen
        switch (action) {
            case 0:
                ReviewConverterHolder reviewConverterHolder = logInWithPasswordFragment.binding;
                // The binding is read again and checked before every view access, and a null
                // binding always ends in a throw rather than a skipped step.
                if (reviewConverterHolder == null) {
                    x8.a_2.S("binding");
                    throw null;
                } else if (((TextField) reviewConverterHolder.textField).validate()) {
                    ReviewConverterHolder reviewConverterHolder2 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder2 == null) {
                        x8.a_2.S("binding");
                        throw null;
                    }
                    MaterialCardView materialCardView = (MaterialCardView) reviewConverterHolder2.continueButton;
                    x8.a_2.n(materialCardView, "continueButton");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the continue button and the
                    // forgot-password link stop taking clicks while the loader shows.
                    materialCardView.setVisibility(8);
                    ReviewConverterHolder reviewConverterHolder3 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder3 == null) {
                        x8.a_2.S("binding");
                        throw null;
                    }
                    TextView textView = (TextView) reviewConverterHolder3.forgotPasswordTextView;
                    x8.a_2.n(textView, "forgotPasswordTextView");
                    textView.setVisibility(8);
                    ReviewConverterHolder reviewConverterHolder4 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder4 == null) {
                        x8.a_2.S("binding");
                        throw null;
                    }
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) reviewConverterHolder4.loadingView;
                    x8.a_2.n(lottieAnimationView, "loadingView");
                    lottieAnimationView.setVisibility(0);
                    ReviewConverterHolder reviewConverterHolder5 = logInWithPasswordFragment.binding;
                    if (reviewConverterHolder5 != null) {
                        ((LottieAnimationView) reviewConverterHolder5.loadingView).e();
                        x8.a_2.F(m5.a_2.j(logInWithPasswordFragment), null, new LogInWithPasswordAction(logInWithPasswordFragment, null), 3);
                        return;
                    }
                    x8.a_2.S("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                int zeroValue = LogInWithPasswordFragment.zeroValue;
                // The email comes from the fragment's navigation arguments and goes on unchanged
                // to the reset screen.
                String email = ((LogInWithPasswordUiState) logInWithPasswordFragment.navArgs.getValue()).email;
                x8.a_2.o(email, "email");
                ResetPasswordNavAction resetPasswordNavAction = new ResetPasswordNavAction(email);
                s0_2.t(com.bumptech.glide.d_2.L(logInWithPasswordFragment), resetPasswordNavAction);
                return;
        }
    }
}
