/*
 * Shows the e-mail passed from the start screen. On continue it validates only the password field,
 * swaps the button for the loading animation and runs CreateAccountSubmitAction in the fragment's
 * lifecycle scope.
 */
package com.meltetia.sponge.ui.pages.auth.create_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.ui.createaccount.CreateAccountSubmitAction
import com.sponge.app.databinding.FragmentCreateAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.hide
import util.show

/**
 * Create an account, for an e-mail the start screen found no account for: a valid password
 * creates it (CreateAccountSubmitAction), which signs it in and leaves the sign-in flow.
 */
@AndroidEntryPoint
class CreateAccountFragment : Fragment() {

    lateinit var binding: FragmentCreateAccountBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    val viewModel: CreateAccountViewModel by viewModels()

    /**
     * Nothing is read until .value: the first access calls CreateAccountFragmentArgs.fromBundle on
     * the fragment's arguments, which throws if the e-mail is missing.
     */
    val navArgs: NavArgsLazy<CreateAccountFragmentArgs> = navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailTextView.text = navArgs.value.email
        binding.continueButton.setOnClickListener {
            if (binding.passwordField.validate()) {
                // Hidden before the request starts, so the button cannot be tapped a second time
                // meanwhile.
                binding.continueButton.hide()
                binding.loadingView.show()
                binding.loadingView.playAnimation()
                // The action gets the fragment itself and is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch { CreateAccountSubmitAction(this@CreateAccountFragment).run() }
            }
        }
    }
}
