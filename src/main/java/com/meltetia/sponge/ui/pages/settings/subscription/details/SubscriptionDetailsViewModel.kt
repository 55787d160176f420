/*
 * Loads the user's billing benefits, stores premium status as true exactly when that list is
 * non-empty, and returns the list unchanged.
 */
package com.meltetia.sponge.ui.pages.settings.subscription.details

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import app.billing.BillingRepository

class SubscriptionDetailsViewModel(
    val subscriptionSource: BillingRepository, val prefs: AppPreferences
) : ViewModel() {
    suspend fun loadSubscriptions(): List<*> {
        return subscriptionSource.getUserBenefits().also { prefs.setPremium(it.isNotEmpty()) }
    }
}
