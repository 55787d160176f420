package app.home;

import android.os.Bundle;

import app.analytics.AnalyticsLogger;

import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppFragment;

import resetapp.ClearTutorialFlagCoroutine;

/**
 * Dialog button callback. Type 0 belongs to the home fragment's notification prompt, and any other
 * type to the reset-app confirmation. fragment must be the matching subclass, or the cast fails.
 */
public final class DialogActionHandler implements sd.p_2 {
    public final int type;
    public final l1.d0_2 fragment;

    public DialogActionHandler(int type, l1.d0_2 fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        gd.u_2 v5 = gd.u_2.a;
        l1.d0_2 fragment = this.fragment;
        switch (this.type) {
            case 0: {
                int n = HomeFragment.initialSessionCount;
                x8.a_2.o(
                        second, "dialog");
                ((f6.g_2) second).dismiss();
                ((HomeFragment) fragment).ratingLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return v5;
            }
            default: {
                x8.a_2.o(
                        second, "bottomSheetDialog");
                ((f6.g_2) second).dismiss();
                ResetAppFragment resetAppFragment = (ResetAppFragment) fragment;
                AnalyticsLogger analyticsLogger = resetAppFragment.analytics;
                if (analyticsLogger != null) {
                    Bundle bundle = m5.a_2.b();
                    // A logging failure is ignored, so clearing still starts.
                    try {
                        analyticsLogger.analytics.a.zza("app_clear_data", bundle);
                    } catch (Exception exception) {
                    }
                    // Clearing runs in a coroutine, and only after the event has been logged.
                    x8.a_2.F(m5.a_2.j(resetAppFragment), de.h0_2.b, new ClearTutorialFlagCoroutine(resetAppFragment, null), 2);
                } else {
                    x8.a_2.S(
                            "analytics");
                    throw null;
                }
            }
        }
        return v5;
    }
}
