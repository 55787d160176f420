/*
 * Delegates directly to the fragment's syncState.
 */
package app.action.coroutines

import com.meltetia.sponge.ui.pages.action.FinalActionFragment

suspend fun updateLambda(fragment: FinalActionFragment) {
    fragment.syncState()
}
