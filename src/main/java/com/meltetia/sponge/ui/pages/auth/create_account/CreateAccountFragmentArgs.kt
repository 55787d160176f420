/*
 * Carries the e-mail to the create-account screen and rebuilds it from a Bundle, failing fast on
 * bad input.
 */
package com.meltetia.sponge.ui.pages.auth.create_account

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the create-account screen: the new e-mail the start screen found no
 * account for.
 */
class CreateAccountFragmentArgs(val email: String) : NavArgs {

    companion object {
        /** Read by NavArgsLazy from the destination's arguments; the e-mail is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // Set before any read, so unparcelling uses this app's class loader.
            bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
            // Two checks: a missing key fails require, and a key holding null fails
            // requireNotNull; both throw IllegalArgumentException with their own message.
            require(bundle.containsKey("email")) {
                "Required argument \"email\" is missing and does not have an android:defaultValue"
            }
            val email = requireNotNull(bundle.getString("email")) {
                "Argument \"email\" is marked as non-null but was passed a null value."
            }
            return CreateAccountFragmentArgs(email)
        }
    }
}
