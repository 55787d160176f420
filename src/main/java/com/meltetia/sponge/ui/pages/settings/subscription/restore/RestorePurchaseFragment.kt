/*
 * Drives one restore attempt through a fixed set of status views. onViewCreated wires the retry
 * and support buttons and calls retryRestore, which resets the views to loading and launches
 * restoreUiCoroutine on IO. Each outcome lands in a show method or in restorePurchase, which maps
 * the view model's result or exception to a state on Main. The companion's helpers set every
 * status view, so the last state called decides what is visible.
 */
package com.meltetia.sponge.ui.pages.settings.subscription.restore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.restore.RestorePurchaseComponent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.RestorePurchaseBinding
import errors.RestoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import restore.RestoreClickListener
import restore.RestorePurchasesCoroutine
import restore.ShowNetworkErrorCoroutine
import restore.ShowNoPurchaseCoroutine
import restore.ShowPendingPurchaseCoroutine
import restore.ShowSuccessCoroutine
import restore.ShowUnexpectedErrorCoroutine
import restore.restoreUiCoroutine
import util.hide
import util.show

/**
 * Restore purchase screen. It first asks the app's server for the user's benefits
 * (restoreUiCoroutine); when there are none it looks for a purchase on the user's Play account
 * (RestorePurchasesCoroutine, BillingListener, restoreQueryCoroutine) and sends it to the server.
 * Each outcome is shown as one status: success, pending, no purchase, or an error with a retry.
 */
@AndroidEntryPoint
class RestorePurchaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreateView; every state method and companion helper reads it, so none may run
     * before the view exists.
     */
    lateinit var binding: RestorePurchaseBinding
    lateinit var billingClient: BillingClient
    val viewModel: RestorePurchaseViewModel by viewModels()

    // This screen starts no purchase, so Play has no purchase to report here; the billing client
    // requires a listener all the same.
    @JvmField
    val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> }

    companion object {

        // Static forms of the screen's states, for the Java helpers of the restore package.

        @JvmStatic
        fun showSuccess(fragment: RestorePurchaseFragment) {
            val binding = fragment.binding
            // Each state writes every status view: showSuccess after an error state hides the
            // error icon, retry button and support layout.
            binding.loadingView.cancelAnimation()
            binding.loadingView.hide()
            binding.errorIconImageView.hide()
            binding.warningIconImageView.hide()
            binding.retryButton.hide()
            binding.supportLayout.hide()
            binding.successAnimationView.show()
            binding.successAnimationView.playAnimation()
            binding.statusTitleTextView.show()
            binding.descriptionTextView.show()
            binding.statusTitleTextView.text = "Purchase restored"
            binding.descriptionTextView.text = "The premium benefits have been enabled on the app."
        }

        /** An error or a purchase not found; showRetry offers the retry button with support. */
        @JvmStatic
        fun showStatus(fragment: RestorePurchaseFragment, title: String, description: String, showRetry: Boolean) {
            val binding = fragment.binding
            binding.loadingView.cancelAnimation()
            binding.loadingView.hide()
            binding.successAnimationView.hide()
            binding.warningIconImageView.hide()
            // Only the error icon shows in this state; the warning icon stays hidden.
            binding.errorIconImageView.show()
            // GONE removes the button from the layout; the support layout is shown whether
            // showRetry is true or false.
            binding.retryButton.visibility = if (showRetry) View.VISIBLE else View.GONE
            binding.supportLayout.show()
            binding.statusTitleTextView.show()
            binding.descriptionTextView.show()
            binding.statusTitleTextView.text = title
            binding.descriptionTextView.text = description
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RestorePurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One listener class serves both buttons, told apart by its second argument.
        binding.retryButton.setOnClickListener(RestoreClickListener(this, 0))
        binding.supportButton.setOnClickListener(RestoreClickListener(this, 1))
        // Runs each time the view is created, so coming back to this screen or a rotation repeats
        // the server query.
        retryRestore()
    }

    /** Starts the restore from the loading state, with the user's benefits on the server. */
    fun retryRestore() {
        // Every status view is hidden first, so a retry from any state shows only the loading
        // view.
        binding.retryButton.hide()
        binding.supportLayout.hide()
        binding.errorIconImageView.hide()
        binding.warningIconImageView.hide()
        binding.successAnimationView.hide()
        binding.statusTitleTextView.hide()
        binding.descriptionTextView.hide()
        binding.loadingView.show()
        // restoreUiCoroutine(this) supplies the coroutine body; it starts on IO and is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO, block = restoreUiCoroutine(this))
    }

    // The states below are called on the main thread.

    fun showRestoredPurchases(purchases: List<*>) {
        // invokeSuspend with Unit runs the body at once on the calling thread, with no dispatcher
        // and no continuation; the other state methods below work the same way.
        RestorePurchasesCoroutine(purchases, this, null).invokeSuspend(Unit)
    }

    fun showRestoreFailed() {
        ShowNetworkErrorCoroutine(this, null).invokeSuspend(Unit)
    }

    fun showUnexpectedError() {
        ShowUnexpectedErrorCoroutine(this, null).invokeSuspend(Unit)
    }

    fun showPendingPurchase() {
        ShowPendingPurchaseCoroutine(this, null).invokeSuspend(Unit)
    }

    fun showNoPurchaseFound() {
        ShowNoPurchaseCoroutine(this, null).invokeSuspend(Unit)
    }

    /** Sends a Play purchase to the server, which enables its benefits again, and shows the outcome. */
    suspend fun restorePurchase(purchaseToken: String, productId: String) {
        try {
            viewModel.restorePurchase(purchaseToken, productId)
            withContext(Dispatchers.Main) { ShowSuccessCoroutine(this@RestorePurchaseFragment, null).invokeSuspend(Unit) }
        } catch (e: RestoreException) {
            withContext(Dispatchers.Main) { showRestoreFailed() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showUnexpectedError() }
        }
    }

    // Hilt runs no annotation processing here: the component is built by hand through
    // FragmentComponent, as the other fragments do. Nothing is injected into this fragment.
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Set on the first attach only; later attaches of the same instance skip the component check.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked creation: the volatile field is read without a lock, then read again
        // inside synchronized, so racing threads still create a single manager.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The result is discarded: the call builds the component on first attach, and the cast
            // throws ClassCastException if it is not a RestorePurchaseComponent.
            generatedComponent() as RestorePurchaseComponent
        }
    }

    // RestorePurchaseViewModel is built by ViewModelSwitchProvider (id 14) through Hilt's factory.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
