/*
 * Runs loadDataWorker on the main dispatcher and refreshes the list only after it returns.
 */
package app.action.coroutines

import com.meltetia.sponge.ui.pages.action.FinalActionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDataLambda(fragment: FinalActionFragment) {
    withContext(Dispatchers.Main) {
        loadDataWorker(fragment)
    }
    fragment.refreshList()
}
