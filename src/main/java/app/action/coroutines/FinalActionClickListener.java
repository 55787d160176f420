package app.action.coroutines;

import android.os.Bundle;
import android.view.View;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import app.analytics.AnalyticsLogger;
import app.dialogs.BottomSheetSpec;
import app.dialogs.BottomSheets;
import app.popup.InfoBottomSheet;
import app.prefs.AppPreferences;
import de.h0_2;

/**
 * One listener class for several buttons. Kind 0 is "decide later", 1 toggles the trash default, 2
 * starts a load, and any other value shows the batch-limit sheet.
 */
public final class FinalActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FinalActionFragment fragment;

    public FinalActionClickListener(FinalActionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int idx = this.kind;
        FinalActionFragment fragment = this.fragment;
        switch (idx) {
            case 0: {
                int i = FinalActionFragment.initialValue;
                AnalyticsLogger logger = fragment.analytics;
                // If analytics is unset, the click ends here with a thrown exception, so nothing
                // is logged and there is no navigation.
                if (logger == null) {
                    x8.a_2.S("analytics");
                    throw null;
                }
                Bundle params = m5.a_2.c(new gd.h_2("source", "final_action_decide_later"));
                // Logging errors are swallowed so that a logging failure never blocks the
                // navigation below.
                try {
                    logger.analytics.a.zza("user_interaction", params);
                } catch (Exception e) {
                }
                com.bumptech.glide.d_2.L(fragment).n();
                break;
            }
            case 1: {
                int i = FinalActionFragment.initialValue;
                AppPreferences prefs = fragment.getPreferences();
                // Reads the stored flag and flips it. An absent key counts as false, so the first
                // tap turns trash on.
                boolean newState = !fragment.getPreferences().sharedPreferences.getBoolean("move_to_trash_default", false);
                // apply() updates the in-memory value at once, so the reload launched next already
                // sees the new state.
                prefs.sharedPreferences.edit().putBoolean("move_to_trash_default", newState).apply();
                androidx.lifecycle.r_2 scope = m5.a_2.j(fragment);
                ke.d_2 defaultDispatcher = h0_2.a;
                x8.a_2.F(scope, ie.p_2.a, new ReloadLambda(fragment, null), 2);
                break;
            }
            case 2: {
                int i = FinalActionFragment.initialValue;
                x8.a_2.F(m5.a_2.j(fragment), h0_2.b, new LoadDataLambda(fragment, null), 2);
                break;
            }
            default: {
                String message;
                int i = FinalActionFragment.initialValue;
                BottomSheetSpec spec = BottomSheets.builder(fragment.T());
                spec.title = "Multiple Requests";
                // The limit is read from the view model each time, so the text always matches the
                // current batch size.
                message = "Due to restrictions in android OS, we can delete up to " + fragment.getViewModel().maxDeleteBatchSize + " items at a time. As you have marked a higher number of items for deletion, you will receive multiple requests one after another to delete all the items.";
                x8.a_2.o(message, "message");
                spec.message = message;
                spec.positiveText = "OK";
                spec.onPositiveClick = new DialogDismissLambda(0);
                new InfoBottomSheet(spec).show();
                break;
            }
        }
    }
}
