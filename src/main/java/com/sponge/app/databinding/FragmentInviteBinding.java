/*
 * Holds ready-made references to the invite screen's views and an int type, all supplied through
 * the constructor; there is no inflate or bind here, so whoever constructs it must have located
 * every view already.
 */
package com.sponge.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_invite. The views are passed in the alphabetical order of their ids:
 * complaint text, header, icon, invite button, thank-you text and top part; getRoot() is the root.
 * type is the value the caller passes (12).
 */
public final class FragmentInviteBinding {
    private final ConstraintLayout root;
    public final TextView complaintTextView;
    public final HeaderView headerView;
    public final ImageView iconImageView;
    public final MaterialButton inviteButton;
    public final TextView thankMessageTextView;
    public final ConstraintLayout topPartLayout;
    /**
     * Stored unchanged from the constructor argument; nothing in this class reads or interprets
     * it.
     */
    public final int type;

    /**
     * No argument is checked, so null views are kept as given.
     */
    public FragmentInviteBinding(ConstraintLayout root, TextView complaintTextView, HeaderView headerView, ImageView iconImageView, MaterialButton inviteButton, TextView thankMessageTextView, ConstraintLayout topPartLayout, int type) {
        this.root = root;
        this.complaintTextView = complaintTextView;
        this.headerView = headerView;
        this.iconImageView = iconImageView;
        this.inviteButton = inviteButton;
        this.thankMessageTextView = thankMessageTextView;
        this.topPartLayout = topPartLayout;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
