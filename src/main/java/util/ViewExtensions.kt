/*
 * Kotlin extensions that pass their receiver as the first argument to the matching static helper,
 * so the behaviour, such as navigating only when the action can be reached, lives in one place.
 */
package util

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections

// Kotlin extension forms of the helpers in CoroutineResultUtils.

fun View.show() = CoroutineResultUtils.show(this)

fun View.hide() = CoroutineResultUtils.hide(this)

fun NavController.safeNavigate(directions: NavDirections) = CoroutineResultUtils.navigate(this, directions)

fun Long.asSizeInMbGb(context: Context): String = CoroutineResultUtils.formatFileSize(this, context)

fun Context.color(attr: Int): Int = CoroutineResultUtils.resolveColor(this, attr)
