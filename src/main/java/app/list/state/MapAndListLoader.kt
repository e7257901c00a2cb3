/*
 * Runs the view model's loadData on Dispatchers.IO and suspends the caller until it returns; run
 * makes the same call under a plain name.
 */
package app.list.state

import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ================== Suspend lambdas ==================

class MapAndListLoader(
    private val model: MapAndListViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            model.loadData()
        }
    }

    /** The form LifecycleStateCollector calls. */
    suspend fun run() = invoke()
}
