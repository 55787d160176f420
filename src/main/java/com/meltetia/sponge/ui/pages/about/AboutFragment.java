package com.meltetia.sponge.ui.pages.about;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.z0_2;

import about.AboutFragmentInjector;
import about.MenuClickAction;
import about.TextClickListener;
import about.TextLongClickListener;

import actions.CreditsClickAction;

import ad.g_2;
import ad.i_2;

import cd.b_2;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import databinding.FragmentAboutBinding;

import e8.m1_2;

import f0.h_2;

import java.util.List;

import l1.d0_2;

import app.menu.HeaderMenu;
import app.menu.HeaderMenuItem;

import x8.a_2;

/**
 * About page. It shows the version, the contact email and a header menu. binding is set in D and
 * read by every later callback, so D must run first.
 */
public final class AboutFragment extends d0_2 implements b_2 {

    /**
     * Set to 0 in the static block. It is used as the only index of the one-element email array,
     * as the Toast duration (0 is Toast.LENGTH_SHORT) and as the selector for the first click
     * action. Changing it changes all three.
     */
    public static final int INITIAL_INDEX;

    public boolean hasHiltContext;

    public volatile g_2 generatedComponentManager;
    public i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FragmentAboutBinding binding;

    public AboutFragment() {}

    /**
     * Copies whatever the email view currently shows. It needs binding to be set and stops with an
     * exception otherwise.
     */
    public static void copyEmailToClipboard(final AboutFragment thisRef) {
        Context context = thisRef.T();
        FragmentAboutBinding binding = thisRef.binding;
        if (binding == null) {
            a_2.S("binding");
            throw null;
        }
        CharSequence text = ((TextView) binding.emailIdTextView).getText();
        a_2.n(text, "getText(...)");
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("sponge", text));
        Toast.makeText(thisRef.T(), "Email Address Copied", INITIAL_INDEX).show();
    }

    /**
     * The SEND intent carries the recipient, subject and body. The mailto: SENDTO selector limits
     * the chooser to apps that handle mailto links, while the extras still go to the chosen app.
     */
    public static void sendFeedbackEmail(final AboutFragment thisRef) {
        FragmentAboutBinding binding = thisRef.binding;
        if (binding == null) {
            a_2.S("binding");
            throw null;
        }
        String[] emailArray = new String[1];
        final String toString = ((TextView) binding.emailIdTextView).getText().toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:".concat(toString)));
        a_2.n(intent, "setData(...)");
        // emailArray has length 1, so index 0 is its only slot.
        emailArray[INITIAL_INDEX] = toString;
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.putExtra(Intent.EXTRA_EMAIL, emailArray);
        intent2.putExtra(Intent.EXTRA_SUBJECT, "Sponge Feedback");
        // The version text is also set in O. Keep both strings the same.
        intent2.putExtra(Intent.EXTRA_TEXT, "\n\nVersion: 2.0.7");
        intent2.setSelector(intent);
        thisRef.X(Intent.createChooser(intent2, "Contact via..."));
    }

    /**
     * The check passes on a first attach, when there is no wrapper yet, or on a repeat with the
     * same activity. Any other case fails with the quoted message.
     */
    @Override
    public void A(final Activity activity) {
        this.Q = true;
        final i_2 componentManager = this.componentManager;
        m1_2.g(componentManager == null || g_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        // Not synchronized. The flag makes the injector step run once across both attach
        // overloads.
        if (!this.injected) {
            this.injected = true;
            ((AboutFragmentInjector) (this.c())).getClass();
        }
    }

    @Override
    public void B(final Context context) {
        super.B(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            ((AboutFragmentInjector) (this.c())).getClass();
        }
    }

    @Override
    public View D(final LayoutInflater inflater, final ViewGroup container) {
        a_2.o(inflater, "inflater");
        // attachToRoot is false because the returned root is attached by the caller.
        final View inflaterView = inflater.inflate(R.layout.fragment_about, container, false);
        // id is updated before each lookup. When a view is missing, the loop exits with the id of
        // the first missing view, which names it in the exception below.
        int id = R.id.crafted_with_heart_text_view;
        TextView craftedWithHeartTextView = (TextView) c_2.N(inflaterView, id);
        if (craftedWithHeartTextView != null) {
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) c_2.N(inflaterView, id);
            if (descriptionTextView != null) {
                id = R.id.email_id_text_view;
                TextView emailIdTextView = (TextView) c_2.N(inflaterView, id);
                if (emailIdTextView != null) {
                    id = R.id.feedback_text_view;
                    TextView feedbackTextView = (TextView) c_2.N(inflaterView, id);
                    if (feedbackTextView != null) {
                        id = R.id.header_view;
                        HeaderView headerView = (HeaderView) c_2.N(inflaterView, id);
                        if (headerView != null) {
                            id = R.id.logo_card_view;
                            MaterialCardView logoCardView = (MaterialCardView) c_2.N(inflaterView, id);
                            if (logoCardView != null) {
                                id = R.id.logo_image_view;
                                ImageView logoImageView = (ImageView) c_2.N(inflaterView, id);
                                if (logoImageView != null) {
                                    id = R.id.sponge_text_view;
                                    TextView spongeTextView = (TextView) c_2.N(inflaterView, id);
                                    if (spongeTextView != null) {
                                        id = R.id.top_part_layout;
                                        ConstraintLayout topPartLayout = (ConstraintLayout) c_2.N(inflaterView, id);
                                        if (topPartLayout != null) {
                                            id = R.id.version_text_view;
                                            TextView versionTextView = (TextView) c_2.N(inflaterView, id);
                                            if (versionTextView != null) {
                                                binding = new FragmentAboutBinding((ConstraintLayout) inflaterView, craftedWithHeartTextView, descriptionTextView, emailIdTextView, feedbackTextView, headerView, logoCardView, logoImageView, spongeTextView, topPartLayout, versionTextView, 1);
                                                ConstraintLayout l;
                                                switch (1) {
                                                    case 1:
                                                        l = (ConstraintLayout) binding.root;
                                                        break;
                                                    default:
                                                        l = (ConstraintLayout) binding.root;
                                                        break;
                                                }
                                                a_2.n(l, "getRoot(...)");
                                                return l;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is missing from fragment_about.
        final String resourceName = inflaterView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LayoutInflater H(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.H(savedInstanceState);
        // Inflation goes through the i_2 wrapper, so views inflated here receive the
        // fragment-bound context and not the bare host context.
        return layoutInflater.cloneInContext(new i_2(layoutInflater, this));
    }

    @Override
    public void O(final View view) {
        a_2.o(view, "view");
        // Menu order is fixed: Credits, Terms & Conditions, Privacy Policy. The last two share
        // MenuClickAction and differ only by its second argument, 0 or 1.
        HeaderMenuItem[] menuItems = new HeaderMenuItem[3];
        Drawable creditsDrawable = h_2.getDrawable(this.T(), R.drawable.ic_credits_24dp);
        a_2.l(creditsDrawable);
        menuItems[0] = new HeaderMenuItem("Credits", creditsDrawable, false, new CreditsClickAction(this, 2));
        Drawable termsDrawable = h_2.getDrawable(this.T(), R.drawable.ic_terms_and_conditions_24dp);
        a_2.l(termsDrawable);
        menuItems[1] = new HeaderMenuItem("Terms & Conditions", termsDrawable, false, new MenuClickAction(this, INITIAL_INDEX));
        Drawable privacyDrawable = h_2.getDrawable(this.T(), R.drawable.ic_privacy_policy_24dp);
        a_2.l(privacyDrawable);
        menuItems[2] = new HeaderMenuItem("Privacy Policy", privacyDrawable, false, new MenuClickAction(this, 1));
        List menuItemList = a_2.I(menuItems);
        {
            // Each block re-reads the field and requires D to have set it.
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((HeaderView)binding.headerView).setMenu(new HeaderMenu(menuItemList));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((TextView)binding.versionTextView).setText("Version 2.0.7");
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((TextView)binding.emailIdTextView).setOnClickListener(new TextClickListener(this, INITIAL_INDEX));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((TextView)binding.feedbackTextView).setOnClickListener(new TextClickListener(this, 1));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((TextView)binding.emailIdTextView).setOnLongClickListener(new TextLongClickListener(INITIAL_INDEX, this));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                a_2.S("binding");
                throw null;
            }
            ((TextView)binding.feedbackTextView).setOnLongClickListener(new TextLongClickListener(1, this));
        }
    }

    /**
     * Returns null before attach unless a Hilt context was already found. Otherwise it returns the
     * wrapper, creating it if needed.
     */
    @Override
    public Context o() {
        i_2 context;
        if (super.o() == null && !this.hasHiltContext) {
            context = null;
        } else {
            this.inject();
            context = this.componentManager;
        }
        return context;
    }

    // Wraps the host context once, so the fragment hands out the Hilt-aware context.
    public final void inject() {
        // Created on the first call and never replaced afterward. Later attaches reuse the same
        // wrapper.
        if (this.componentManager == null) {
            final Context context = super.o();
            this.componentManager = new i_2(context, this);
            this.hasHiltContext = m1_2.r(super.o());
        }
    }

    @Override
    public Object c() {
        // Double-checked locking on the volatile field gives one g_2 per fragment, even when c()
        // is called from several threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }
        return this.generatedComponentManager.c();
    }

    @Override
    public z0_2 d() {
        return a_2.z(this, super.d());
    }

    static {
        INITIAL_INDEX = 0;
    }

}
