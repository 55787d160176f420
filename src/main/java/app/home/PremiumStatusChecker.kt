/*
 * Keeps the stored premium flag in line with the signed-in user's billing benefits. A signed-out
 * user is marked non-premium on every call. A signed-in user is rechecked at most once per 48
 * hours, and counts as premium when the benefit list is non-empty.
 */
package app.home

import app.billing.BillingRepository
import com.meltetia.sponge.ui.pages.home.HomeViewModel
import app.di.container.ServiceContainer
import java.util.Date
import analytics.AnalyticsSupport
import app.session.SessionState

class PremiumStatusChecker(
    private val model: HomeViewModel
) {
    suspend fun run() {
        if (((model.settingsStore as ServiceContainer).sessionState as SessionState).firebaseAuth.currentUser != null) {
            val preferences = model.preferences
            // 172,800,000 ms is 48 hours, and a saved time of 0 (never checked) always passes.
            if (preferences.sharedPreferences.getLong("last_premium_check", 0L) <= Date().time - 172_800_000L) {
                try {
                    val list = (model.database as BillingRepository).getUserBenefits()
                    try {
                        model.preferences.setPremium(list.isNotEmpty())
                        // Recorded so the next check waits the full two days.
                        preferences.sharedPreferences.edit().putLong("last_premium_check", Date().time).apply()
                    } catch (e: Exception) {
                        AnalyticsSupport.reportError()
                    }
                } catch (e: Exception) {
                    // On any failure the timestamp stays unchanged, so the next call retries.
                    AnalyticsSupport.reportError()
                }
            }
        } else {
            model.preferences.setPremium(false)
        }
    }
}
