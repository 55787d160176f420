/*
 * Wraps home's action to clean-mode selection as NavDirections with no arguments; navigating it
 * needs a controller whose current destination defines that action.
 */
package com.meltetia.sponge.ui.pages.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sponge.app.R

/** Navigation actions that leave the home screen without arguments, in the Safe Args form. */
class HomeFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionHomeFragmentToCleanModeSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_cleanModeSelectionFragment)
    }
}
