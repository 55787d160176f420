/*
 * Handles the two buttons of the my-account screen; each instance is bound to its fragment and to
 * a fixed kind that is read on every click.
 */
package myaccount

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meltetia.sponge.ui.pages.auth.my_account.MyAccountFragment
import com.meltetia.sponge.ui.pages.auth.my_account.MyAccountViewModel
import com.sponge.app.R
import kotlinx.coroutines.launch

/**
 * The my-account screen's two controls: kind 0 (change password) opens the change-password
 * screen; any other kind (sign out) signs out and goes back to the settings, which then offer the
 * sign-in.
 */
class MyAccountClickListener(
    private val fragment: MyAccountFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.findNavController().navigate(R.id.action_myAccountFragment_to_changePasswordFragment)
        } else {
            // lifecycleScope runs on the main thread and is cancelled when the fragment is
            // destroyed; popBackStack waits until signOut returns, so the settings screen is
            // reached only after signing out.
            fragment.lifecycleScope.launch {
                (fragment.viewModel.value as MyAccountViewModel).signOut()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
