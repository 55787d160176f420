package com.sponge.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of fragment_onboarding, read by slot letter: c the page indicator, d the "next"
 * text, e the "next" arrow, f the pager, g the "skip" text, h the "start now" button; getRoot() is the
 * root. The constructor takes the views in the alphabetical order of their ids, where the arrow
 * comes before the text. type is the value the caller passes (13).
 */
public final class FragmentOnboardingBinding {
    private final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int type;

    public FragmentOnboardingBinding(ConstraintLayout root, CircleIndicator3 circleIndicator, ImageView nextArrowImageView, TextView nextTextView, ViewPager2 onboardingViewPager, TextView skipTextView, MaterialButton startNowButton, int type) {
        this.b = root;
        this.c = circleIndicator;
        this.d = nextTextView;
        this.e = nextArrowImageView;
        this.f = onboardingViewPager;
        this.g = skipTextView;
        this.h = startNowButton;
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.b;
    }
}
