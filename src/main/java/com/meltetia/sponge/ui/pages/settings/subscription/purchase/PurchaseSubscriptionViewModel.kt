/*
 * Sends a purchase to the server through the billing repository and turns network failures into
 * PurchaseException. It then refreshes the stored premium flag from the benefits the repository
 * returns.
 */
package com.meltetia.sponge.ui.pages.settings.subscription.purchase

import androidx.lifecycle.ViewModel
import app.billing.BillingRepository
import app.di.container.ServiceContainer
import app.prefs.AppPreferences
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.functions.FirebaseFunctionsException
import errors.PurchaseException
import java.net.UnknownHostException

/**
 * View model of the purchase screen: the repository the screen loads its products from, the
 * session (read by the buy button to send a signed-out user to sign-in first) and the stored
 * premium flag.
 */
class PurchaseSubscriptionViewModel(
    val repository: BillingRepository,
    @JvmField val services: ServiceContainer,
    val preferences: AppPreferences
) : ViewModel() {

    // The premium flag as last stored by a purchase, a restore or the subscription details.
    fun isAlreadyMember(): Boolean = preferences.isPremium()

    /**
     * Sends the purchase to the server, then reloads the benefits. A failure to reach the server
     * is a PurchaseException; any other failure is passed on as it is.
     */
    suspend fun startPurchase(transactionId: String?, productId: String?) {
        try {
            // Null ids throw NullPointerException here, before any server call, and no catch below
            // handles it.
            repository.updatePurchase(transactionId!!, productId!!)
        } catch (e: FirebaseFunctionsException) {
            // UNAVAILABLE, or INTERNAL caused by an UnknownHostException, becomes a
            // PurchaseException; INTERNAL with any other cause, or any other code, is rethrown
            // unchanged.
            if (e.code == FirebaseFunctionsException.Code.UNAVAILABLE
                || (e.code == FirebaseFunctionsException.Code.INTERNAL && e.cause is UnknownHostException)
            ) {
                throw PurchaseException(e)
            }
            throw e
        } catch (e: FirebaseNetworkException) {
            throw PurchaseException(e)
        }
        // Reached only after updatePurchase succeeded; a failure while loading benefits propagates
        // unwrapped.
        loadDetails()
    }

    /** Reloads the user's benefits and stores the premium flag from them. */
    suspend fun loadDetails(): List<*> {
        val benefits = repository.getUserBenefits()
        // Premium is true exactly when at least one benefit came back; an empty list stores false.
        preferences.setPremium(benefits.isNotEmpty())
        return benefits
    }
}
