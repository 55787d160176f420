package com.sponge.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_support, read by slot letter: d is the e-mail address text (tap sends a
 * mail, long tap copies it), c the header, e the help text, f the icon, g the "send e-mail at" text,
 * h the top part; getRoot() is the root. type is the value the caller passes (15).
 */
public final class FragmentSupportBinding {
    private final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int type;

    public FragmentSupportBinding(ConstraintLayout root, TextView emailIdTextView, HeaderView headerView, TextView helpTextView, ImageView iconImageView, TextView sendEmailAtTextView, ConstraintLayout topPartLayout, int type) {
        this.b = root;
        this.c = headerView;
        this.d = emailIdTextView;
        this.e = helpTextView;
        this.f = iconImageView;
        this.g = sendEmailAtTextView;
        this.h = topPartLayout;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.b;
    }
}
