package com.meltetia.sponge.ui.pages.settings.subscription.restore

import androidx.lifecycle.ViewModel
import app.billing.BillingRepository
import app.prefs.AppPreferences
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.functions.FirebaseFunctionsException
import errors.RestoreException
import java.net.UnknownHostException

class RestorePurchaseViewModel(
    private val repository: BillingRepository,
    private val preferences: AppPreferences
) : ViewModel() {
    /**
     * Overwrites the stored purchased flag on every call, so an empty result clears an earlier
     * true.
     */
    suspend fun restorePurchases(): List<*> {
        val benefits = reachable { repository.getUserBenefits() }
        // Remember whether any purchase was found
        preferences.setPremium(benefits.isNotEmpty())
        return benefits
    }

    /**
     * Sends a purchase of the user's Play account to the server, which enables its benefits
     * again, then stores the purchased flag from the benefits.
     */
    suspend fun restorePurchase(purchaseToken: String, productId: String) {
        reachable { repository.restorePurchase(purchaseToken, productId) }
        restorePurchases()
    }

    /** A server that cannot be reached is a RestoreException; other failures pass as they are. */
    private suspend fun <T> reachable(call: suspend () -> T): T {
        try {
            return call()
        } catch (e: FirebaseFunctionsException) {
            if (e.code == FirebaseFunctionsException.Code.UNAVAILABLE
                || (e.code == FirebaseFunctionsException.Code.INTERNAL && e.cause is UnknownHostException)
            ) {
                throw RestoreException(e)
            }
            throw e
        } catch (e: FirebaseNetworkException) {
            throw RestoreException(e)
        }
    }
}
