/*
 * A one-argument callback whose expected argument type depends on index: a ViewStateHolder or
 * null, a Boolean, or a String. A value of the wrong type throws ClassCastException. Every branch
 * writes a copied value back into a view model flow instead of changing the current one.
 */
package app.list.state

import app.mellalix.MellaLixState
import app.sort.model.SortWidgetConfig
import com.jalbenia.tech.mapnlist.MapAndListViewModel

/**
 * Index 0 forwards an event to the view model, index 1 shows or clears the sort widget,
 * any other index updates the search query.
 */
internal class ViewModelUpdater(
    private val viewModel: MapAndListViewModel,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> viewModel.handleEvent(p1 as ViewStateHolder?)
            1 -> {
                // True clears the sort widget. False builds one and also sets mode to
                // ListMode.Simple.
                if (p1 as Boolean) {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(sortWidgetConfig = null)
                } else {
                    // Both casts assume these flows hold these types, and a mismatch throws.
                    val sortBy = ((viewModel.placesUiStateFlow.stateFlow.value) as MapAndListUiState).sortByState
                    val userId = ((viewModel.selectedLocationFlow.stateFlow.value) as MellaLixState).userId
                    val itemsFlow = viewModel.uiStateFlow
                    itemsFlow.value = viewModel.uiStateFlow.value.copy(
                        mode = ListMode.Simple,
                        sortWidgetConfig = SortWidgetConfig(
                            userId,
                            viewModel.mapController,
                            sortBy.activeSort,
                        ),
                    )
                }
            }
            else -> {
                val searchQuery = p1 as String
                val queryFlow = viewModel.searchQueryFlow
                // Only searchQuery changes, and copy keeps every other field of the current value.
                queryFlow.value = queryFlow.value.copy(searchQuery = searchQuery)
            }
        }
    }
}
