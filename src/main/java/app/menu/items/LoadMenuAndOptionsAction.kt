/*
 * For a loaded business, runs detail loading and menu syncing as two parallel coroutines in the
 * given scope and suspends until both finish; null data or a null business does nothing.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import app.model2.BusinessData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

class LoadMenuAndOptionsAction(
    private val scope: CoroutineScope,
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run(data: BusinessData?) {
        data?.business?.also { business ->
            val detailsJob = scope.async { LoadMenuDetailsAction(viewModel, business).run() }
            val menuJob = scope.async { LoadMenuAction(viewModel, business).run() }
            joinAll(detailsJob, menuJob)
        }
    }
}
