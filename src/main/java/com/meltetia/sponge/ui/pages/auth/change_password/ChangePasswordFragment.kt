/*
 * A click on continue validates both password fields, swaps the button for the loading animation
 * and launches submitPasswordChange in the fragment's lifecycle scope. onPasswordChanged and reset
 * each run a coroutine body at once on the calling thread, and hideLoading reverses the button
 * swap.
 */
package com.meltetia.sponge.ui.pages.auth.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.changepassword.ChangePasswordLaunchCoroutine
import app.changepassword.ChangePasswordResetCoroutine
import app.changepassword.submitPasswordChange
import com.sponge.app.databinding.FragmentChangePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.hide
import util.show

/**
 * Change password, opened from the my-account screen: the current and the new password are
 * checked, then submitPasswordChange changes it; on success the screen closes.
 */
@AndroidEntryPoint
class ChangePasswordFragment : Fragment() {

    /**
     * Assigned in onCreateView; the click listener and hideLoading read it, so neither may run
     * before the view exists.
     */
    lateinit var binding: FragmentChangePasswordBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener {
            // Both fields are validated, so each shows its own error.
            val currentValid = binding.currentPasswordField.validate()
            val newValid = binding.newPasswordField.validate()
            if (currentValid && newValid) {
                // Hiding the button first keeps a second tap from submitting again while a change
                // is in flight.
                binding.continueButton.hide()
                binding.loadingView.show()
                binding.loadingView.playAnimation()
                lifecycleScope.launch { submitPasswordChange() }
            }
        }
    }

    /** After the change: the loading ends and the screen closes (ChangePasswordLaunchCoroutine). */
    fun onPasswordChanged() {
        // Calling invokeSuspend with Unit runs the body directly on the calling thread, without a
        // dispatcher or continuation.
        ChangePasswordLaunchCoroutine(this, null).invokeSuspend(Unit)
    }

    /** After any attempt: the loading ends (ChangePasswordResetCoroutine). */
    fun reset() {
        ChangePasswordResetCoroutine(this, null).invokeSuspend(Unit)
    }

    companion object {
        /** The continue button comes back in place of the loading animation. */
        @JvmStatic
        fun hideLoading(fragment: ChangePasswordFragment) {
            // The exact reverse of the click handler's swap: button shown, loading view hidden and
            // its animation stopped.
            fragment.binding.continueButton.show()
            fragment.binding.loadingView.hide()
            fragment.binding.loadingView.cancelAnimation()
        }
    }
}
