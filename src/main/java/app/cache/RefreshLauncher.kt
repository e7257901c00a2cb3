/*
 * Runs one CacheRefresher pass over the given store ids on the IO dispatcher, suspending the
 * caller until every store is done.
 */
package app.cache

import app.input.CateringService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshLauncher(
    private val storeIds: List<String>,
    private val cateringService: CateringService,
) {
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            CacheRefresher(storeIds, cateringService).refresh()
        }
    }
}
