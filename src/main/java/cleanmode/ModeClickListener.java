/*
 * Click handler that runs one of five actions on the fragment, chosen by kind. Kinds 0, 1 and 2
 * open PurchaseSubscriptionActivity with a "source" extra. Kind 3 hides the video-support premium
 * card and records that choice in preferences. Every other kind starts random mode for premium
 * users and opens the purchase screen for everyone else.
 */
package cleanmode;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final CleanModeSelectionFragment fragment;

    public ModeClickListener(CleanModeSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Intent intent = new Intent(this.fragment.requireContext(), PurchaseSubscriptionActivity.class);
                intent.putExtra("source", "feature_album_mode");
                this.fragment.startActivity(intent);
                break;
            }
            // Same screen and the same source value as kind 0.
            case 1: {
                Intent intent = new Intent(this.fragment.requireContext(), PurchaseSubscriptionActivity.class);
                intent.putExtra("source", "feature_album_mode");
                this.fragment.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(this.fragment.requireContext(), PurchaseSubscriptionActivity.class);
                intent.putExtra("source", "hook_video_banner");
                this.fragment.startActivity(intent);
                break;
            }
            case 3: {
                // Storing false under "show_video_support_premium" keeps the choice beyond this
                // view. apply writes in the background, so the card is hidden without waiting for
                // the write to finish.
                this.fragment.getPrefs().sharedPreferences.edit().putBoolean("show_video_support_premium", false).apply();
                this.fragment.binding.videoSupportPremiumCardView.setVisibility(View.GONE);
                break;
            }
            default: {
                // Non-premium users get the purchase screen with source "feature_random"; premium
                // users get RandomModeSuspend on the IO dispatcher.
                if (!this.fragment.getPrefs().isPremium()) {
                    Intent intent = new Intent(this.fragment.requireContext(), PurchaseSubscriptionActivity.class);
                    intent.putExtra("source", "feature_random");
                    this.fragment.startActivity(intent);
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RandomModeSuspend(this.fragment, null));
                }
                break;
            }
        }
    }
}
