/*
 * Reads the total count and the current items from the pager holder on the caller's context. It
 * then runs MapListUpdateAction with them on Dispatchers.IO.
 */
package app.list.state

import app.flow.ListData
import app.pager.PagerInsets
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapDataLoader(
    private val viewModel: MapAndListViewModel,
    private val stateHolder: PagerInsets,
) {
    suspend fun load() {
        val totalCount = stateHolder.listUiState()
        // This throws ClassCastException if the flow holds anything other than ListData.
        val items = (stateHolder.stateFlow.value as ListData).items
        withContext(Dispatchers.IO) {
            MapListUpdateAction(viewModel, items, totalCount).run()
        }
    }
}
