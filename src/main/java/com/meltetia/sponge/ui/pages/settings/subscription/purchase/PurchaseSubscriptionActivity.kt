package com.meltetia.sponge.ui.pages.settings.subscription.purchase

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.sponge.app.R
import com.sponge.app.databinding.FragmentPurchaseMembershipBinding
import connection.ConnectionException
import extensions.hide
import extensions.show
import features.FeatureItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.subscription.purchase.InjectedActivity
import tracking.AnalyticsSupport
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Screen that loads purchasable subscription products and switches between loading, error and
 * success states.
 */
internal class PurchaseSubscriptionActivity : InjectedActivity() {

    private lateinit var binding: FragmentPurchaseMembershipBinding
    lateinit var billingClient: BillingClient
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger
    private val viewModel: PurchaseSubscriptionViewModel by viewModels()
    private val isManualCheck = AtomicBoolean(false)

    private val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ ->
    }

    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Starts an immediate update when one is available and allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // An IMMEDIATE update takes over the screen until the update finishes or is
                // cancelled.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            }
        }
    }

    companion object {

        private val features =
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
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPurchaseMembershipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("source")
        AnalyticsSupport.trackScreen()

        // Dynamically set the gradient background
        binding.priceCardView.setBackgroundResource(R.drawable.premium_gradient)

        // Play Billing expects pending purchases to be enabled on the client before it is built.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


        loadProducts()


        val supportListener = View.OnClickListener {
            // Here the retry button's action is finish(), so pressing it closes the screen instead
            // of reloading.
            showError(
                title = "Contact Support",
                description = "Please write to us on support@mail.example",
                listener = { finish() }
            )
        }
        binding.supportButton.setOnClickListener(supportListener)
    }

    private fun loadProducts() {
        lifecycleScope.launch {
            fetchProducts()
        }
    }

    fun showResult(resultCode: Int, title: String, description: String) {
        lifecycleScope.launch {
            if (resultCode == BillingClient.BillingResponseCode.OK) {
                showSuccess(title, description)
            } else {
                // Any response code other than OK counts as a failure, and retrying reloads the
                // product list rather than repeating the purchase.
                showError(title, description) { loadProducts() }
            }
        }
    }


    // Loads the purchasable products; on failure shows an error and returns null.
    private suspend fun fetchProducts(): List<ProductDetails>? {
        AnalyticsSupport.trackScreen()
        return try {
            // showLoading runs before the repository call so the loading layout is up while
            // products are fetched; the Main context keeps these view changes on the UI thread
            // whichever dispatcher the caller is on.
            withContext(Dispatchers.Main) { showLoading() }
            val result = viewModel.repository.getPurchasableProducts()
            // The app update check runs only when the repository result asks for it.
            if (result.needsUpdateCheck) this@PurchaseSubscriptionActivity.checkForAppUpdate()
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



    /**
     * Each call replaces the retry button's click listener, so only the action from the latest
     * error runs.
     */
    private fun showError(title: String, description:String, listener: () -> Unit) {
        binding.retryButton.apply {
            setOnClickListener { listener() }
            visibility = View.VISIBLE
        }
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
     * The retry button is hidden so no reload can start after a successful result.
     */
    private fun showSuccess(title: String, description:String) {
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


    /**
     * The header, details and status views are hidden so only the loading layout shows while a
     * fetch is in progress.
     */
    private fun showLoading() {
        binding.loadingLayout.show()
        binding.headerView.hide()
        binding.detailsView.hide()
        binding.statusLayout.hide()
    }


}
