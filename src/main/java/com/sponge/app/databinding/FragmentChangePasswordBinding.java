/*
 * Gives the change-password screen typed access to its header, the two password text fields, the
 * continue card and the loading animation, all found under a ConstraintLayout root. inflate always
 * builds the view detached, optionally adds it to the parent, and hands it to bind, so both entry
 * points share the same lookup and failure rules. bind checks the five children in a fixed order
 * and yields a binding only when all of them exist.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.sponge.app.R;

/**
 * View binding of fragment_change_password: the current and the new password fields, the continue
 * button and the loading animation that replaces it.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialCardView continueButton;
    public final TextField currentPasswordField;
    public final HeaderView headerView;
    public final LottieAnimationView loadingView;
    public final TextField newPasswordField;

    public FragmentChangePasswordBinding(ConstraintLayout root, MaterialCardView continueButton, TextField currentPasswordField, HeaderView headerView, LottieAnimationView loadingView, TextField newPasswordField) {
        this.root = root;
        this.continueButton = continueButton;
        this.currentPasswordField = currentPasswordField;
        this.headerView = headerView;
        this.loadingView = loadingView;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root itself; passing
        // parent still lets the inflater use it for the root's layout parameters.
        View view = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All five views are required; the first one missing is named in the exception.
     */
    public static FragmentChangePasswordBinding bind(View view) {
        // id tracks the lookup in progress; falling out of the chain leaves it on the first
        // missing view, for example R.id.loading_view when the first three were found.
        int id = R.id.continue_button;
        // findChildViewById is generic, so the result is assigned to the field's type with no
        // explicit cast; a view of a different class under this id still fails with
        // ClassCastException on assignment.
        MaterialCardView continueButton = ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = R.id.current_password_text_field;
            TextField currentPasswordField = ViewBindings.findChildViewById(view, id);
            if (currentPasswordField != null) {
                id = R.id.header_view;
                HeaderView headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.loading_view;
                    LottieAnimationView loadingView = ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.new_password_text_field;
                        TextField newPasswordField = ViewBindings.findChildViewById(view, id);
                        if (newPasswordField != null) {
                            return new FragmentChangePasswordBinding((ConstraintLayout) view, continueButton, currentPasswordField, headerView, loadingView, newPasswordField);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
