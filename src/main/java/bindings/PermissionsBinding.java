/*
 * Holds the permissions screen's views and an int, each passed to the constructor and kept in a
 * final field; nothing here inflates, searches for or validates them. getRoot returns the private
 * root.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_permissions. type is the value the caller passes (14).
 */
public final class PermissionsBinding {
    private final ConstraintLayout root;
    public final TextView descriptionTextView;
    public final ImageView iconImageView;
    public final TextView privacyMessageTextView;
    public final MaterialButton button;
    public final TextView titleTextView;
    public final int type;

    /**
     * descriptionTextView, privacyMessageTextView and titleTextView share a type, so swapping them
     * at the call site still compiles and puts text in the wrong view.
     */
    public PermissionsBinding(ConstraintLayout root, TextView descriptionTextView, ImageView iconImageView, TextView privacyMessageTextView, MaterialButton button, TextView titleTextView, int type) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.privacyMessageTextView = privacyMessageTextView;
        this.button = button;
        this.titleTextView = titleTextView;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
