/*
 * Builds the About screen. It binds ten child views into a FragmentAboutBinding, then wires a
 * three-item header menu, the version label and click and long-click listeners on the email and
 * feedback texts. It also acts as its own Hilt component holder: generatedComponent lazily creates
 * a FragmentComponentManager, and getContext and onGetLayoutInflater hand out a
 * FragmentContextWrapper built once by initializeComponentContext. The two static helpers copy the
 * shown email to the clipboard or open an email chooser, and both read the email from binding.
 */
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
import androidx.lifecycle.ViewModelProvider;

import about.AboutFragmentInjector;
import actions.IndexedAction;
import about.TextClickListener;

import listeners.LongClickHandler;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import databinding.FragmentAboutBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.core.content.ContextCompat;

import java.util.List;

import androidx.fragment.app.Fragment;

import app.menu.HeaderMenu;
import app.menu.HeaderMenuItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * About page. It shows the version, the contact email and a header menu. binding is set in onCreateView and
 * read by every later callback, so onCreateView must run first.
 */
public final class AboutFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Set to 0 in the static block. It is used as the only index of the one-element email array,
     * and as the selector for the first click action. Changing it changes both.
     */
    public static final int INITIAL_INDEX;

    /**
     * Filled from the Hilt flag in initializeComponentContext; until then it is false, so
     * getContext returns null whenever the host context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile because generatedComponent reads it outside the lock in its first check.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once and never cleared here, so after the first attach it keeps pointing at the
     * wrapper of the first host.
     */
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component cast runs only once; unlike
     * componentManager it is not volatile and is only touched on attach.
     */
    public boolean injected = false;

    public FragmentAboutBinding binding;

    public AboutFragment() {}

    /**
     * Copies whatever the email view currently shows, not a fixed string, under the clip label
     * "sponge", then shows a short toast; requireContext throws IllegalStateException if the
     * fragment is not attached.
     */
    public static void copyEmailToClipboard(final AboutFragment thisRef) {
        Context context = thisRef.requireContext();
        FragmentAboutBinding binding = thisRef.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = binding.emailIdTextView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("sponge", text));
        Toast.makeText(thisRef.requireContext(), "Email Address Copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds an ACTION_SEND intent that carries the recipient, subject and body, then resolves it
     * through a mailto selector and wraps it in a chooser.
     */
    public static void sendFeedbackEmail(final AboutFragment thisRef) {
        FragmentAboutBinding binding = thisRef.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // EXTRA_EMAIL expects a String array, so the single address is placed in a one-element
        // array at INITIAL_INDEX, which is 0.
        String[] emailArray = new String[1];
        final String email = binding.emailIdTextView.getText().toString();
        Intent mailtoIntent = new Intent(Intent.ACTION_SENDTO);
        // The URI is just "mailto:" followed by the displayed text, with no encoding applied.
        mailtoIntent.setData(Uri.parse("mailto:".concat(email)));
        Intrinsics.checkNotNullExpressionValue(mailtoIntent, "setData(...)");
        emailArray[INITIAL_INDEX] = email;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, emailArray);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sponge Feedback");
        // The version text is also set in onViewCreated. Keep both strings the same.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\nVersion: 2.0.7");
        // With the selector, the system resolves the activity from the mailto SENDTO intent, so
        // the chooser offers apps that handle mailto links, while the extras still travel on the
        // send intent.
        sendIntent.setSelector(mailtoIntent);
        thisRef.startActivity(Intent.createChooser(sendIntent, "Contact via..."));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException when a wrapper already exists and it belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, because the Hilt component is built against
        // this fragment's context.
        this.initializeComponentContext();
        if (!this.injected) {
            // The flag is set before the cast, so it is not retried on a later attach even if the
            // cast throws.
            this.injected = true;
            ((AboutFragmentInjector) (this.generatedComponent())).getClass();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AboutFragmentInjector) (this.generatedComponent())).getClass();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout params and the fragment returns
        // the root itself.
        final View inflaterView = inflater.inflate(R.layout.fragment_about, container, false);
        // id always holds the last ID looked up, so on failure it names the first view that was
        // not found.
        int id = R.id.crafted_with_heart_text_view;
        TextView craftedWithHeartTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
        // Each lookup runs only if the one before it succeeded; the first null skips to the throw
        // after the nested blocks.
        if (craftedWithHeartTextView != null) {
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
            if (descriptionTextView != null) {
                id = R.id.email_id_text_view;
                TextView emailIdTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
                if (emailIdTextView != null) {
                    id = R.id.feedback_text_view;
                    TextView feedbackTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
                    if (feedbackTextView != null) {
                        id = R.id.header_view;
                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflaterView, id);
                        if (headerView != null) {
                            id = R.id.logo_card_view;
                            MaterialCardView logoCardView = (MaterialCardView) ViewBindings.findChildViewById(inflaterView, id);
                            if (logoCardView != null) {
                                id = R.id.logo_image_view;
                                ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(inflaterView, id);
                                if (logoImageView != null) {
                                    id = R.id.sponge_text_view;
                                    TextView spongeTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
                                    if (spongeTextView != null) {
                                        id = R.id.top_part_layout;
                                        ConstraintLayout topPartLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflaterView, id);
                                        if (topPartLayout != null) {
                                            id = R.id.version_text_view;
                                            TextView versionTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
                                            if (versionTextView != null) {
                                                binding = new FragmentAboutBinding((ConstraintLayout) inflaterView, craftedWithHeartTextView, descriptionTextView, emailIdTextView, feedbackTextView, headerView, logoCardView, logoImageView, spongeTextView, topPartLayout, versionTextView, 1);
                                                ConstraintLayout root = binding.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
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
        // For example, if email_id_text_view is absent, id still equals R.id.email_id_text_view
        // and the message names that resource.
        final String resourceName = inflaterView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through the FragmentContextWrapper, so views inflated here receive the
        // fragment-bound context and not the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Menu order is fixed: Credits, Terms & Conditions, Privacy Policy. The last two share
        // IndexedAction and differ only by its second argument, 0 or 1.
        HeaderMenuItem[] menuItems = new HeaderMenuItem[3];
        // getDrawable can return null; checkNotNull turns that into a NullPointerException here
        // rather than later inside HeaderMenuItem.
        Drawable creditsDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_credits_24dp);
        Intrinsics.checkNotNull(creditsDrawable);
        // Credits uses index 2; the other two items use INITIAL_INDEX (0) and 1.
        menuItems[0] = new HeaderMenuItem("Credits", creditsDrawable, false, new IndexedAction(this, 2));
        Drawable termsDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_terms_and_conditions_24dp);
        Intrinsics.checkNotNull(termsDrawable);
        menuItems[1] = new HeaderMenuItem("Terms & Conditions", termsDrawable, false, new IndexedAction(this, INITIAL_INDEX));
        Drawable privacyDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_privacy_policy_24dp);
        Intrinsics.checkNotNull(privacyDrawable);
        menuItems[2] = new HeaderMenuItem("Privacy Policy", privacyDrawable, false, new IndexedAction(this, 1));
        // listOf keeps array order, so the menu shows the items in the order they were filled.
        List menuItemList = CollectionsKt.listOf(menuItems);
        {
            // Each block re-reads the field and requires onCreateView to have set it.
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.headerView.setMenu(new HeaderMenu(menuItemList));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.versionTextView.setText("Version 2.0.7");
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Email and feedback each get their own index, INITIAL_INDEX for email and 1 for
            // feedback, and the long-click handlers below use the same pair.
            binding.emailIdTextView.setOnClickListener(new TextClickListener(this, INITIAL_INDEX));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.feedbackTextView.setOnClickListener(new TextClickListener(this, 1));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emailIdTextView.setOnLongClickListener(new LongClickHandler(INITIAL_INDEX, this));
        }
        {
            FragmentAboutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.feedbackTextView.setOnLongClickListener(new LongClickHandler(1, this));
        }
    }

    @Override
    public Context getContext() {
        FragmentContextWrapper context;
        // Before attach, or after detach when the fix is not disabled, this returns null;
        // otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            context = null;
        } else {
            this.initializeComponentContext();
            context = this.componentContext;
        }
        return context;
    }

    // Wraps the host context once, so the fragment hands out the Hilt-aware context.
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used, not this.getContext, because the override calls back into
            // this method.
            final Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once, at wrapper creation; later host changes do not update it.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking on the volatile field gives one FragmentComponentManager per fragment, even when generatedComponent()
        // is called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the single manager, which holds the actual component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models requested from this fragment go
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    static {
        // Assigned here rather than inline, but the value is still fixed at class load.
        INITIAL_INDEX = 0;
    }

}
