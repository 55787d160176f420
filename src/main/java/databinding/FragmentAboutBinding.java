/*
 * Gives callers typed access to the about screen's views. The constructor stores each view exactly
 * as given, with no checks, and keeps type alongside them. Unlike the other bindings here, root is
 * a public field rather than being hidden behind a getter.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_about. type is the value the caller passes (1).
 */
public final class FragmentAboutBinding {
    /**
     * Public and final and read directly; this class has no getRoot.
     */
    public final ConstraintLayout root;
    public final TextView craftedWithHeartTextView;
    public final TextView descriptionTextView;
    public final TextView emailIdTextView;
    public final TextView feedbackTextView;
    public final HeaderView headerView;
    public final MaterialCardView logoCardView;
    public final ImageView logoImageView;
    public final TextView spongeTextView;
    public final ConstraintLayout topPartLayout;
    public final TextView versionTextView;
    public final int type;

    /**
     * Arguments come root first, then the views in alphabetical order of their names, then type.
     * Six of them are TextViews, so two swapped TextViews would compile and silently sit under the
     * wrong names.
     */
    public FragmentAboutBinding(ConstraintLayout root, TextView craftedWithHeartTextView, TextView descriptionTextView, TextView emailIdTextView, TextView feedbackTextView, HeaderView headerView, MaterialCardView logoCardView, ImageView logoImageView, TextView spongeTextView, ConstraintLayout topPartLayout, TextView versionTextView, int type) {
        this.root = root;
        this.craftedWithHeartTextView = craftedWithHeartTextView;
        this.descriptionTextView = descriptionTextView;
        this.emailIdTextView = emailIdTextView;
        this.feedbackTextView = feedbackTextView;
        this.headerView = headerView;
        this.logoCardView = logoCardView;
        this.logoImageView = logoImageView;
        this.spongeTextView = spongeTextView;
        this.topPartLayout = topPartLayout;
        this.versionTextView = versionTextView;
        this.type = type;
    }
}
