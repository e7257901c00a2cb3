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
            // A null argument is passed through. Any other value that is not a ViewStateHolder
            // throws ClassCastException.
            0 -> viewModel.handleEvent(p1 as ViewStateHolder?)
            1 -> {
                // True clears the sort sheet. False opens it (the view model builds it from the
                // current address and the list's sort), in the Simple mode.
                if (p1 as Boolean) {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(sortDetails = null)
                } else {
                    viewModel.onEvent(SortSelected(FilterWidgetMode.Simple))
                }
            }
            else -> {
                val searchQuery = p1 as String
                val queryFlow = viewModel.searchQueryFlow
                // copy replaces only searchQuery and keeps the other query fields.
                queryFlow.value = queryFlow.value.copy(searchQuery = searchQuery)
            }
        }
    }
}
