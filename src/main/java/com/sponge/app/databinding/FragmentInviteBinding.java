package com.sponge.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_invite. The views are passed in the alphabetical order of their ids and
 * are read by slot letter: c complaint text, d header, e icon, f invite button, g thank-you text,
 * h top part; getRoot() is the root. type is the value the caller passes (12).
 */
public final class FragmentInviteBinding {
    private final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int type;

    public FragmentInviteBinding(ConstraintLayout root, TextView complaintTextView, HeaderView headerView, ImageView iconImageView, MaterialButton inviteButton, TextView thankMessageTextView, ConstraintLayout topPartLayout, int type) {
        this.b = root;
        this.c = complaintTextView;
        this.d = headerView;
        this.e = iconImageView;
        this.f = inviteButton;
        this.g = thankMessageTextView;
        this.h = topPartLayout;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.b;
    }
}
