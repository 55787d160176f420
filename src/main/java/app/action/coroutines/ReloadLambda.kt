/*
 * Delegates directly to the fragment's reload.
 */
package app.action.coroutines

import com.meltetia.sponge.ui.pages.action.FinalActionFragment

suspend fun reloadLambda(fragment: FinalActionFragment) {
    fragment.reload()
}
