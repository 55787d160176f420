/*
 * Routes clicks on the home screen to fragment actions, using an action number fixed at
 * construction. Numbers 0 to 3 open clean-mode selection, and 1 first logs a permission prompt.
 * Numbers 4 and 5 navigate to other destinations, and 5 first logs a cloud-warning click. Number 6
 * stores that the cloud backup warning was dismissed and swaps the warning card for the greeting.
 * Any other number closes the start-side drawer.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsLogger;
import app.ui.binding.HomeFragmentBinding;

import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.sponge.app.R;

import analytics.AnalyticsSupport;
import kotlin.jvm.internal.Intrinsics;
import util.CoroutineResultUtils;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Any number below 0 or above 6 falls to the drawer-closing default.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            // Cases 0, 2 and 3 behave identically; they differ only in the number given at
            // construction.
            case 0: {
                homeFragment.openCleanModeSelection();
                break;
            }
            case 1: {
                // The event is logged before selection opens, so it is recorded even if opening
                // then fails.
                AnalyticsSupport.logPermissionPrompt();
                homeFragment.openCleanModeSelection();
                break;
            }
            case 2: {
                homeFragment.openCleanModeSelection();
                break;
            }
            case 3: {
                homeFragment.openCleanModeSelection();
                break;
            }
            case 4: {
                // ActionOnlyNavDirections carries only a destination id and an empty argument
                // bundle.
                CoroutineResultUtils.navigate(
                        NavHostFragment.findNavController(homeFragment),
                        new ActionOnlyNavDirections(R.id.action_homeFragment_to_pendingSessionsFragment));
                break;
            }
            case 5: {
                AnalyticsLogger analytics = homeFragment.getAnalytics();
                // The shared empty Bundle is reused, so the event has no parameters and nothing is
                // allocated per click.
                Bundle empty = Bundle.EMPTY;
                Intrinsics.checkNotNullExpressionValue(
                        empty, "EMPTY");
                // A logging failure is swallowed so the navigation below still happens.
                try {
                    analytics.analytics.logEvent("cloud_warning_click", empty);
                }
                catch (Exception exception) {
                }
                CoroutineResultUtils.navigate(
                        NavHostFragment.findNavController(homeFragment),
                        new ActionOnlyNavDirections(R.id.action_homeFragment_to_backupClarificationFragment));
                break;
            }
            case 6: {
                // The flag is saved before any view is touched, so it is stored even if a missing
                // binding throws below; apply writes to disk in the background.
                homeFragment.getPreferences().sharedPreferences.edit().putBoolean("show_cloud_back_up_warning", false).apply();
                HomeFragmentBinding binding = homeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "binding");
                    break;
                }
                View greetingTextView = binding.greetingTextView;
                Intrinsics.checkNotNullExpressionValue(
                        greetingTextView, "greetingTextView");
                // The greeting is made visible, and the warning card is set to GONE so it takes no
                // layout space.
                greetingTextView.setVisibility(View.VISIBLE);
                binding = homeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "binding");
                    break;
                }
                View cloudBackupWarningCardView = binding.cloudBackupWarningCardView;
                Intrinsics.checkNotNullExpressionValue(
                        cloudBackupWarningCardView, "cloudBackupWarningCardView");
                cloudBackupWarningCardView.setVisibility(View.GONE);
                break;
            }
            default: {
                // An unset drawer throws and nothing is closed.
                DrawerLayout drawerLayout = homeFragment.drawer;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "drawer");
                    break;
                }
                // A missing start-side drawer raises IllegalArgumentException, so closeDrawer is
                // never given null.
                View drawerView = homeFragment.findDrawerWithGravity(GravityCompat.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + "START");
                }
                drawerLayout.closeDrawer(drawerView);
            }
        }
    }
}
