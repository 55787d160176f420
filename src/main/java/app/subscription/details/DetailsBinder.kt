/*
 * Fills the subscription details screen from a list of benefits, then swaps the loading and error
 * states for the content.
 */
package app.subscription.details

import app.list.ItemAdapter
import com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsFragment
import purchase.UserBenefit
import util.CoroutineResultUtils
import util.hide
import util.show

/**
 * Shows the loaded benefits on the subscription details screen (SubscriptionDetailsLoader, on the
 * main thread): the first benefit's status and when it was granted, the premium features, and the
 * content in place of the loading and error states.
 */
class DetailsBinder(
    private val purchases: List<*>,
    private val fragment: SubscriptionDetailsFragment
) {

    fun bind() {
        val binding = fragment.getBinding()
        // Only the first element is read. An empty list gives null and the no-benefit texts, while
        // a first element that is not a UserBenefit throws ClassCastException.
        val benefit = purchases.firstOrNull() as UserBenefit?
        if (benefit != null) {
            binding.premiumStatusTextView.text = "Status: ${benefit.status}"
            binding.durationTextView.text =
                "Lifetime access since ${CoroutineResultUtils.formatTimestamp(benefit.allocatedAt.toDate())}"
        } else {
            binding.premiumStatusTextView.text = "No active premium benefits"
            binding.durationTextView.text = ""
        }
        // The feature list is set in both branches, so it appears even when there is no benefit.
        binding.featuresListRecyclerView.adapter = ItemAdapter(4, SubscriptionDetailsFragment.features)
        binding.loadingLayout.hide()
        binding.errorLayout.hide()
        binding.contentLayout.show()
    }
}
