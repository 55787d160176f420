/*
 * Single click handler for the final-action screen; the kind given at construction picks what a
 * click does. Kind 0 logs the choice and pops back. Kind 1 flips the trash-versus-delete
 * preference and reloads on the main dispatcher. Kind 2 starts a data load on the IO dispatcher.
 * Any other kind shows a dialog explaining that deletions come in batches. Both coroutines run in
 * the fragment's lifecycle scope, so they are cancelled once that lifecycle is destroyed.
 */
package app.action.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import app.analytics.AnalyticsLogger;
import app.prefs.AppPreferences;
import app.ui.binding.ObserverSet;
import confirmdialog.ConfirmDialogConfig;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FinalActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FinalActionFragment fragment;

    public FinalActionClickListener(FinalActionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FinalActionFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                AnalyticsLogger logger = fragment.analytics;
                // analytics must be set before any click. Otherwise this throws an exception
                // naming "analytics", and nothing is logged and no navigation happens.
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Bundle params = BundleKt.bundleOf(new Pair("source", "final_action_decide_later"));
                // Any exception from logging is swallowed, so the back navigation below still
                // runs.
                try {
                    logger.analytics.logEvent("user_interaction", params);
                } catch (Exception e) {
                }
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            case 1: {
                AppPreferences prefs = fragment.getPreferences();
                // The stored value is inverted, with a missing value counted as false, so the
                // first toggle stores true. apply updates the in-memory preferences at once, so
                // the reload launched next already reads the new value.
                boolean newState = !fragment.getPreferences().sharedPreferences.getBoolean("move_to_trash_default", false);
                prefs.sharedPreferences.edit().putBoolean("move_to_trash_default", newState).apply();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ReloadLambdaKt.reloadLambda(fragment, c));
                break;
            }
            case 2: {
                // The load is sent to the IO dispatcher, off the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> LoadDataLambdaKt.loadDataLambda(fragment, c));
                break;
            }
            default: {
                String message;
                ConfirmDialogConfig spec = new ConfirmDialogConfig(fragment.requireContext());
                spec.title = "Multiple Requests";
                // The limit in the message is read from the view model at click time.
                message = "Due to restrictions in android OS, we can delete up to " + fragment.getViewModel().maxDeleteBatchSize + " items at a time. As you have marked a higher number of items for deletion, you will receive multiple requests one after another to delete all the items.";
                Intrinsics.checkNotNullParameter(message, "message");
                spec.message = message;
                spec.positiveLabel = "OK";
                // Tapping OK only closes the sheet, through DialogDismissLambda kind 0.
                spec.positiveListener = new DialogDismissLambda(0);
                new ObserverSet(spec).show();
                break;
            }
        }
    }
}
