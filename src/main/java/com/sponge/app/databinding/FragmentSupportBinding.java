/*
 * Gives callers typed access to the support screen's views through final fields. The constructor
 * only stores what it is given and checks nothing, so a null passed in stays null. getRoot is the
 * only way to reach the root container.
 */
package com.sponge.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_support: the e-mail address text (tap sends a mail, long tap copies it),
 * the header, the help text, the icon, the "send e-mail at" text and the top part; getRoot() is the
 * root. type is the value the caller passes (15).
 */
public final class FragmentSupportBinding {
    private final ConstraintLayout root;
    public final HeaderView headerView;
    public final TextView emailIdTextView;
    public final TextView helpTextView;
    public final ImageView iconImageView;
    public final TextView sendEmailAtTextView;
    public final ConstraintLayout topPartLayout;
    public final int type;

    /**
     * Argument order differs from field order: emailIdTextView comes before headerView here. Two
     * TextViews passed the wrong way round would still compile and sit under the wrong names.
     */
    public FragmentSupportBinding(ConstraintLayout root, TextView emailIdTextView, HeaderView headerView, TextView helpTextView, ImageView iconImageView, TextView sendEmailAtTextView, ConstraintLayout topPartLayout, int type) {
        this.root = root;
        this.headerView = headerView;
        this.emailIdTextView = emailIdTextView;
        this.helpTextView = helpTextView;
        this.iconImageView = iconImageView;
        this.sendEmailAtTextView = sendEmailAtTextView;
        this.topPartLayout = topPartLayout;
        this.type = type;
    }

    /**
     * root is private, so this getter is the only way to reach it.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
