/*
 * Carries references to the onboarding screen's views plus an int type, all handed in by the
 * caller; no lookup happens here.
 */
package com.sponge.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of fragment_onboarding: the page indicator, the "next" text, the "next" arrow, the
 * pager, the "skip" text and the "start now" button; getRoot() is the root. The constructor takes
 * the views in the alphabetical order of their ids, where the arrow comes before the text. type is
 * the value the caller passes (13).
 */
public final class FragmentOnboardingBinding {
    private final ConstraintLayout root;
    public final CircleIndicator3 circleIndicator;
    public final TextView nextTextView;
    public final ImageView nextArrowImageView;
    public final ViewPager2 onboardingViewPager;
    public final TextView skipTextView;
    public final MaterialButton startNowButton;
    public final int type;

    /**
     * Parameter order differs from field order: nextArrowImageView is the third argument and
     * nextTextView the fourth, while the fields declare the text first. The assignments below pair
     * them by name, and because one is an ImageView and the other a TextView, swapping them at a
     * call site will not compile.
     */
    public FragmentOnboardingBinding(ConstraintLayout root, CircleIndicator3 circleIndicator, ImageView nextArrowImageView, TextView nextTextView, ViewPager2 onboardingViewPager, TextView skipTextView, MaterialButton startNowButton, int type) {
        this.root = root;
        this.circleIndicator = circleIndicator;
        this.nextTextView = nextTextView;
        this.nextArrowImageView = nextArrowImageView;
        this.onboardingViewPager = onboardingViewPager;
        this.skipTextView = skipTextView;
        this.startNowButton = startNowButton;
        // type is stored as passed and not used within this class.
        this.type = type;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
