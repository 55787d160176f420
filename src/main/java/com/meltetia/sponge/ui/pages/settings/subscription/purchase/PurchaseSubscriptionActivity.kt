/*
 * Runs the subscription purchase screen, starting product loading through PurchaseFlowStarter once
 * onCreate has built a BillingClient wired to a listener. Play's purchase results come back
 * through that listener and go to PurchaseResultHandler to be recorded. The screen has three
 * states: loading, error with a retry action, and success. Each is set by switching the visibility
 * of the same bound views, so each show method sets every view it relies on. The companion gives
 * Java helpers static entry points, including a continuation-based form of fetchProducts. Binding
 * must be set before any show method runs.
 */
package com.meltetia.sponge.ui.pages.settings.subscription.purchase

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.sponge.app.R
import com.sponge.app.databinding.FragmentPurchaseMembershipBinding
import connection.ConnectionException
import util.hide
import util.show
import features.FeatureItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.subscription.purchase.InjectedActivity
import app.subscription.purchase.PurchaseFlowStarter
import app.subscription.purchase.PurchaseResultHandler
import purchase.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import analytics.AnalyticsSupport
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseSubscriptionActivity : InjectedActivity() {

    /**
     * Set in onCreate before anything else reads it; all three show methods go through it.
     */
    lateinit var binding: FragmentPurchaseMembershipBinding
    /**
     * Built in onCreate with purchasesUpdatedListener, the only route by which Play delivers
     * purchase results to this screen.
     */
    lateinit var billingClient: BillingClient
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger
    val viewModel: PurchaseSubscriptionViewModel by viewModels()
    private val isManualCheck = AtomicBoolean(false)

    /**
     * A property, so it already exists when onCreate hands it to the billing client builder.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Called from fetchProducts when the server recommends an update; the check is asynchronous
     * and has only a success listener, so a failed query does nothing.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Starts an immediate update when one is available and allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // The activity hosts the update flow, which takes over the screen.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            }
        }
    }

    companion object {

        /**
         * JvmField exposes the list to Java as a plain static field instead of a getter.
         */
        @JvmField val features =
            listOf(
                FeatureItem(
                    "Album wise cleaning"
                ),
                FeatureItem(
                    "Sort images by name, date or size"
                ),
                FeatureItem(
                    "Share images while cleaning"
                ),
                FeatureItem(
                    "Support for cleaning videos"
                ),
                FeatureItem(
                    "Exciting future premium features..."
                ),
            )

        // Static forms of the screen's members, for the Java helpers of app.subscription.purchase.

        @JvmStatic
        fun showError(activity: PurchaseSubscriptionActivity, title: String, description: String, listener: Function0<*>) {
            // Wraps the Java Function0 in a Kotlin lambda; whatever it returns is passed on as
            // Any? and not used.
            activity.showError(title, description) { listener.invoke() }
        }

        @JvmStatic
        fun showLoading(activity: PurchaseSubscriptionActivity) {
            // The instance showLoading is private, so outside helpers reach it only through this
            // form.
            activity.showLoading()
        }

        // Runs fetchProducts with the caller's continuation: its result, or COROUTINE_SUSPENDED.
        @JvmStatic
        fun fetchProducts(activity: PurchaseSubscriptionActivity, continuation: Continuation<List<Product>?>): Any? {
            // The suspend lambda starts directly in the caller's continuation with no dispatcher
            // hop; if fetchProducts suspends in withContext, the marker is returned and the list
            // arrives through the continuation later.
            return suspend { activity.fetchProducts() }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting content must come first, since later steps and the show methods
        // read binding.
        binding = FragmentPurchaseMembershipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("source")
        AnalyticsSupport.trackScreen()

        // Dynamically set the gradient background
        binding.priceCardView.setBackgroundResource(R.drawable.premium_gradient)

        // Built before loadProducts so the client exists by the time the purchase flow runs;
        // enablePendingPurchases is required by the billing library before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


        loadProducts()


        // The support action reuses the error state, but its retry button closes the activity
        // instead of reloading.
        val supportListener = View.OnClickListener {
            showError(
                title = "Contact Support",
                description = "Please write to us on support@mail.example",
                listener = { finish() }
            )
        }
        binding.supportButton.setOnClickListener(supportListener)
    }

    fun loadProducts() {
        // Runs in lifecycleScope, so the flow's work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            PurchaseFlowStarter(this@PurchaseSubscriptionActivity).start()
        }
    }

    // Records a purchase with the server and shows the outcome (also the retry of a failed record).
    fun enableBenefits(purchaseType: Int, productId: String, orderId: String) {
        lifecycleScope.launch {
            PurchaseResultHandler(this@PurchaseSubscriptionActivity, productId, orderId, purchaseType).handle()
        }
    }

    /**
     * Play's answer to a billing flow. Each purchase is recorded with the server, its purchase
     * token standing as the order value the server checks; a failure other than the user's own
     * cancel is shown, with a retry that reloads.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Each purchase's purchaseState is passed as the purchase type, and only its first
                // product id is used.
                enableBenefits(purchase.purchaseState, purchase.products[0], purchase.purchaseToken)
            }
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            // For example, a code such as ITEM_ALREADY_OWNED lands here, with Play's debug message
            // as the description.
            showResult(billingResult.responseCode, "Purchase failed", billingResult.debugMessage)
        }
    }

    fun showResult(resultCode: Int, title: String, description: String) {
        // Posting to lifecycleScope keeps the view changes on the main thread, whoever calls this;
        // only OK shows success, and any other code shows an error whose retry reloads products.
        lifecycleScope.launch {
            if (resultCode == BillingClient.BillingResponseCode.OK) {
                showSuccess(title, description)
            } else {
                showError(title, description) { loadProducts() }
            }
        }
    }


    // Loads the purchasable products; on failure shows an error and returns null.
    suspend fun fetchProducts(): List<Product>? {
        AnalyticsSupport.trackScreen()
        return try {
            // Switches to Main, since callers of this suspend function may run on another
            // dispatcher.
            withContext(Dispatchers.Main) { showLoading() }
            val result = viewModel.repository.getPurchasableProducts()
            // The update check is started, but the products are still returned and shown.
            if (result.recommendUpdate) this@PurchaseSubscriptionActivity.checkForAppUpdate()
            AnalyticsSupport.trackScreen()
            result.products
        } catch (e: ConnectionException) {
            withContext(Dispatchers.Main) {
                showError("No internet connection", "Please check your connection and try again.") { loadProducts() }
            }
            null
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showError("Something went wrong", "Please try again.") { loadProducts() }
            }
            null
        }
    }



    fun showError(title: String, description:String, listener: () -> Any?) {
        binding.retryButton.apply {
            // Each call replaces the retry listener, so the latest caller's action is the one that
            // runs.
            setOnClickListener { listener() }
            visibility = View.VISIBLE
        }
        // The details and support views are hidden so that only the header and status layout
        // remain visible.
        binding.supportLayout.visibility = View.GONE
        binding.detailsView.visibility = View.GONE
        binding.statusLayout.visibility = View.VISIBLE
        binding.errorIconImageView.visibility = View.VISIBLE
        binding.warningIconImageView.visibility = View.GONE
        binding.successAnimationView.visibility = View.GONE
        binding.statusTitleTextView.visibility = View.VISIBLE
        binding.descriptionTextView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.headerView.visibility = View.VISIBLE
        binding.statusTitleTextView.text = title
        binding.descriptionTextView.text = description
    }

    /**
     * Mirrors showError, but hides the retry button and both icons and plays the success animation
     * again on each call.
     */
    fun showSuccess(title: String, description:String) {
        binding.retryButton.visibility = View.GONE
        binding.errorIconImageView.visibility = View.GONE
        binding.warningIconImageView.visibility = View.GONE
        binding.statusTitleTextView.visibility = View.VISIBLE
        binding.descriptionTextView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.successAnimationView.visibility = View.VISIBLE
        binding.successAnimationView.playAnimation()
        binding.supportLayout.visibility = View.GONE
        binding.detailsView.visibility = View.GONE
        binding.statusLayout.visibility = View.VISIBLE
        binding.headerView.visibility = View.VISIBLE
        binding.statusTitleTextView.text = title
        binding.descriptionTextView.text = description
    }


    private fun showLoading() {
        // Only these four containers change; the next showError or showSuccess sets the rest.
        binding.loadingLayout.show()
        binding.headerView.hide()
        binding.detailsView.hide()
        binding.statusLayout.hide()
    }


}
