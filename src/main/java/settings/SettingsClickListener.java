/*
 * Routes a tap on a settings card, chosen by the kind given at construction, to a navigation
 * action, an activity launch or a bottom sheet. Navigation goes through navigate, which first
 * checks that the current destination owns the action. The sort and count sheets read the stored
 * default from the fragment's preferences to preselect it and get a SettingsAction that receives
 * the user's pick. Sign-in and membership are checked when the tap happens, not when the listener
 * is made.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;
import com.meltetia.sponge.ui.pages.settings.SettingsFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;
import com.sponge.app.R;

import java.io.IOException;

import app.di.container.ServiceContainer;
import app.media.MediaStoreLoader;
import app.prefs.AppPreferences;
import app.ui.binding.CountDialogBinding;
import app.ui.binding.SortPopup;
import app.ui.count.CustomCountListener;
import app.ui.count.FieldTextWatcher;
import app.ui.count.MultiClickListener;

/**
 * Taps on the settings screen's cards, by kind: 0 reset app, 1 account, 2 default sort, 3 random
 * count, 4 premium card, 5 restore purchase. Screens of the main graph are reached through the
 * settings destination's actions; the chosen sort and count go through SettingsAction (ids 7 and
 * 8), which stores them and updates the card's subtitle.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * The screen this listener acts for; its preferences, view model and nav controller are read
     * anew on each tap.
     */
    public final SettingsFragment fragment;
    /**
     * Card selector; any value outside 0 to 4 takes the restore-purchase branch.
     */
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                navigate(R.id.action_settingsFragment_to_resetAppFragment);
                return;
            case 1:
                // Signed in: the account screen. Signed out: the sign-in flow, in its own activity.
                if (isSignedIn()) {
                    navigate(R.id.action_settingsFragment_to_myAccountFragment);
                } else {
                    fragment.startActivity(new Intent(fragment.requireContext(), AuthActivity.class));
                }
                return;
            case 2:
                showSortChooser();
                return;
            case 3:
                showCountChooser();
                return;
            case 4:
                // The card reads "Premium Member / view details" for members and "Upgrade to
                // premium" for everyone else (SettingsFragment.onResume).
                if (fragment.getPreferences().isPremium()) {
                    navigate(R.id.action_settingsFragment_to_subscriptionDetailsFragment);
                } else {
                    Intent intent = new Intent(fragment.requireContext(), PurchaseSubscriptionActivity.class);
                    // Tags this launch with source "settings"; the sort sheet's upgrade card sends
                    // "feature_sort" under the same key.
                    intent.putExtra("source", "settings");
                    fragment.startActivity(intent);
                }
                return;
            default:
                navigate(R.id.action_settingsFragment_to_restorePurchaseFragment);
        }
    }

    public final boolean isSignedIn() {
        // Signed in means Firebase Auth reports a current user; this is asked on every call, so a
        // sign-out between two taps is seen on the second one.
        ServiceContainer services = (ServiceContainer) this.fragment.getViewModel().session;
        return services.sessionState.firebaseAuth.getCurrentUser() != null;
    }

    /**
     * Runs an action of the settings destination; a tap that arrives after the screen has been
     * left (another destination is current) is ignored instead of throwing.
     */
    public final void navigate(int actionId) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        // Both checks have to pass: a null current destination, or one that does not define
        // actionId, skips navigation. The destination is fetched twice for this test.
        if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getAction(actionId) != null) {
            controller.navigate(actionId);
        }
    }

    /**
     * The sort sheet, with the stored default checked. A member gets the sort sheet of
     * MediaStoreLoader kind 14 (showSortDialog): apply stores a changed pick through SettingsAction
     * 7, cancel closes it. Others see the non-premium sheet, whose upgrade card opens the purchase
     * screen.
     */
    public final void showSortChooser() {
        final SettingsFragment fragment = this.fragment;
        AppPreferences preferences = fragment.getPreferences();
        // Membership decides which sheet appears and is checked on each tap.
        if (preferences.isPremium()) {
            try {
                new MediaStoreLoader(fragment.requireContext(), 14).showSortDialog(preferences.getSort(), new SettingsAction(fragment, 7));
            } catch (IOException exception) {
                // Only the instance-id kinds touch files; the sort sheet does not throw.
            }
            return;
        }
        new SortPopup(fragment.requireContext()).show(preferences.getSort());
    }

    /**
     * The random-count sheet (MediaStoreLoader kind 13) with the stored count checked (30, 50,
     * 100, or "Custom" with the number filled in). Apply (MultiClickListener kind 0) checks the
     * range 30 to 500, stores random_count and hands the count to SettingsAction 8, which shows
     * it on the card.
     */
    public final void showCountChooser() {
        Context context = this.fragment.requireContext();
        final MediaStoreLoader loader;
        try {
            // If the sheet cannot be built, the tap does nothing, and neither a sheet nor an error
            // is shown.
            loader = new MediaStoreLoader(context, 13);
        } catch (IOException exception) {
            return;
        }
        // The casts rely on a kind-13 loader holding the count sheet's binding in primary and its
        // dialog in context.
        final CountDialogBinding binding = (CountDialogBinding) loader.primary;
        final BottomSheetDialog dialog = (BottomSheetDialog) loader.context;
        int count = this.fragment.getPreferences().getRandomCount();
        RadioGroup group = binding.optionsGroup;
        // The listener is attached before the initial check, so it also receives the preselection
        // made below.
        group.setOnCheckedChangeListener(new CustomCountListener(loader));
        // Only 30, 50 and 100 have their own buttons; any other stored count, such as 75, checks
        // Custom and puts "75" into the field.
        if (count == 30) {
            group.check(R.id.count_option_30);
        } else if (count == 50) {
            group.check(R.id.count_option_50);
        } else if (count == 100) {
            group.check(R.id.count_option_100);
        } else {
            group.check(R.id.count_option_custom);
            binding.customEditText.setText(String.valueOf(count));
        }
        // INVISIBLE rather than GONE keeps the error line's space, so the sheet keeps its height
        // when an error appears.
        binding.customErrorTextView.setVisibility(View.INVISIBLE);
        // The watcher is added after setText, so filling in the stored custom count does not
        // trigger it.
        binding.customEditText.addTextChangedListener(new FieldTextWatcher(loader, 0));
        binding.applyButton.setOnClickListener(new MultiClickListener(0, loader, new SettingsAction(this.fragment, 8)));
        // Cancel only closes the sheet, and nothing is stored.
        binding.cancelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The sheet is expanded before it is shown, so all of it, apply button included, is
        // visible without dragging it up.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
    }
}
