/*
 * Reads the device's touch slop once, at construction, from ViewConfiguration, which scales it for
 * the context's screen density.
 */
package touch

import android.content.Context
import android.view.ViewConfiguration

/**
 * Touch constants of the device for a swipe card: the distance a finger must move before it
 * counts as a drag.
 */
class TouchHelper(context: Context) {
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
}
