/*
 * Inflates the card layout, binds its three required child views, and then applies the XML
 * attributes through setTitle and setSubTitle, so the same visibility rules hold for XML and for
 * code. setOnClickListener passes each listener to both the card and the inflated root.
 */
package com.meltetia.sponge.ui.controls.settings.navigate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sponge.app.R;

import app.di.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings row that leads somewhere: a title, an optional subtitle, a premium chip and an arrow.
 * Attributes (StyleableIds.navigationCardAttrs): 0 shows the premium chip (default false), 1 is the subtitle,
 * 2 the title. An empty subtitle is hidden.
 */
public final class NavigationCard extends LinearLayout {
    public final View root;
    public final View premiumChip;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    public NavigationCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.control_settings_navigation_card, this, false);
        addView(view);

        // id always holds the last id looked up, so the exception below names the first missing
        // view. For example, with premium_chip present but no subtitle_text_view, the message
        // names subtitle_text_view.
        int id = R.id.premium_chip;
        View chip = ViewBindings.findChildViewById(view, id);
        if (chip != null) {
            id = R.id.subtitle_text_view;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = R.id.title_text_view;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    this.root = view;
                    this.premiumChip = chip;
                    this.subtitleTextView = subtitle;
                    this.titleTextView = title;

                    // The two zeros mean no default style attribute or style resource, so values
                    // come only from the tag's attributes and the theme. Indices 0 to 2 are
                    // positions in StyleableIds.navigationCardAttrs, so reordering that array
                    // changes which attribute each read returns.
                    TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.navigationCardAttrs, 0, 0);
                    boolean premium = attributes.getBoolean(0, false);
                    String subtitleText = attributes.getString(1);
                    String titleText = attributes.getString(2);
                    // Recycled only after all three reads, since a recycled TypedArray must not be
                    // read.
                    attributes.recycle();

                    // GONE rather than INVISIBLE, so a card without the chip leaves no gap for it.
                    chip.setVisibility(premium ? View.VISIBLE : View.GONE);
                    setTitle(titleText);
                    setSubTitle(subtitleText);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    /**
     * A null or empty subtitle hides the subtitle line.
     */
    public final void setSubTitle(String subtitle) {
        this.subtitleTextView.setText(subtitle);
        // A card with no subtitle attribute gets null here and shows only the title line.
        this.subtitleTextView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The whole row takes the clicks: a touch lands on the inner card (clickable, with its
     * ripple), and a click on the row itself (accessibility, performClick) reaches the same
     * listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        this.root.setOnClickListener(listener);
    }
}
