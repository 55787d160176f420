/*
 * Holds the views of the log-in-with-Google screen plus an int, all given to the constructor and
 * stored unchanged. Nothing here inflates or looks views up, so null checks fall to the caller.
 * The root stays private behind getRoot, and type is a plain final value this class never reads.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.google_sign_in.GoogleSignInButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_log_in_with_google. type is the value the caller passes (13).
 */
public final class LogInWithGoogleBinding {
    private final ConstraintLayout root;
    public final MaterialCardView createPasswordCardView;
    public final TextView createPasswordTextView;
    public final GoogleSignInButton googleSignInButton;
    public final HeaderView headerView;
    public final LottieAnimationView loadingView;
    public final int type;

    /**
     * Every argument is stored as given, with none checked or copied, so the fields share the
     * caller's view instances.
     */
    public LogInWithGoogleBinding(ConstraintLayout root, MaterialCardView createPasswordCardView, TextView createPasswordTextView, GoogleSignInButton googleSignInButton, HeaderView headerView, LottieAnimationView loadingView, int type) {
        this.root = root;
        this.createPasswordCardView = createPasswordCardView;
        this.createPasswordTextView = createPasswordTextView;
        this.googleSignInButton = googleSignInButton;
        this.headerView = headerView;
        this.loadingView = loadingView;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
