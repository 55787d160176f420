/*
 * Gives the account-creation screen typed access to its header, the text view showing the e-mail,
 * the password text field, the continue card and the loading animation under a ConstraintLayout
 * root. The three-argument inflate creates the root detached, adds it to the parent when asked,
 * and delegates to bind, so a binding never exists with a missing child. bind resolves the five
 * ids in a fixed order and throws on the first one absent.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.sponge.app.R;

/**
 * View binding of fragment_create_account: the e-mail the account is created for, the password
 * field, the continue button and the loading animation that replaces it.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialCardView continueButton;
    public final TextView emailTextView;
    public final HeaderView headerView;
    public final LottieAnimationView loadingView;
    public final TextField passwordField;

    public FragmentCreateAccountBinding(ConstraintLayout root, MaterialCardView continueButton, TextView emailTextView, HeaderView headerView, LottieAnimationView loadingView, TextField passwordField) {
        this.root = root;
        this.continueButton = continueButton;
        this.emailTextView = emailTextView;
        this.headerView = headerView;
        this.loadingView = loadingView;
        this.passwordField = passwordField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind must receive;
        // with true it would return parent instead.
        View view = inflater.inflate(R.layout.fragment_create_account, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All five views are required; the first one missing is named in the exception.
     */
    public static FragmentCreateAccountBinding bind(View view) {
        // Each step overwrites id before looking it up, so the final throw reports the first
        // absent view; for example, with continue_button present and
        // create_account_email_text_view missing, the message ends in that id's resource name.
        int id = R.id.continue_button;
        MaterialCardView continueButton = ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = R.id.create_account_email_text_view;
            TextView emailTextView = ViewBindings.findChildViewById(view, id);
            if (emailTextView != null) {
                id = R.id.header_view;
                HeaderView headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.loading_view;
                    LottieAnimationView loadingView = ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.password_text_field;
                        TextField passwordField = ViewBindings.findChildViewById(view, id);
                        if (passwordField != null) {
                            // The root is cast last, after all children are found, so a wrong root
                            // type surfaces as ClassCastException rather than the missing-view
                            // message.
                            return new FragmentCreateAccountBinding((ConstraintLayout) view, continueButton, emailTextView, headerView, loadingView, passwordField);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
