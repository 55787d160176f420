/*
 * Both members are suspend functions, so they can be called only from a coroutine or another
 * suspend function.
 */
package app.billing

import purchase.ProductsResponse
import purchase.UserBenefit

/**
 * The purchase side of BillingRepository: what the app's server sells and what the signed-in user
 * owns.
 */
interface BillingDataSource {

    suspend fun getPurchasableProducts(): ProductsResponse

    suspend fun getUserBenefits(): List<UserBenefit>
}
