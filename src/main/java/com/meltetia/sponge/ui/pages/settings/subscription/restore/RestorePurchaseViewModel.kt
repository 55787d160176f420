package com.meltetia.sponge.ui.pages.settings.subscription.restore

import androidx.lifecycle.ViewModel
import app.billing.BillingRepository
import preferences.AppPreferences

class RestorePurchaseViewModel(
    private val repository: BillingRepository,
    private val preferences: AppPreferences
) : ViewModel() {
    /**
     * Overwrites the stored purchased flag on every call, so an empty result clears an earlier
     * true.
     */
    suspend fun restorePurchases(): List<*> {
        val benefits = repository.getUserBenefits()
        // Remember whether any purchase was found
        preferences.setPurchased(benefits.isNotEmpty())
        return benefits
    }
}
