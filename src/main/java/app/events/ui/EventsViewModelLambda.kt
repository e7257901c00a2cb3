/*
 * Supplies one of two values for the events view model, chosen by kind. Kind 0 gives navigation
 * arguments read from the saved state. Any other kind gives a paged flow of list items for the
 * business whose id is held in upcomingEvents. That flow loads event entities through a pager over
 * the repository's api, converts each to an event, and maps each page to list rows through
 * ViewModelCollector.
 */
package app.events.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.cache.entities.EventEntity
import app.event.EventListItemUiState
import app.cache.places.BusinessPageFetch
import app.cache.places.QueryProvider as BusinessPageKeys
import app.cache.places.BusinessPageSource
import app.navigation3.BusinessIdArgs
import app.util.toEvent
import kotlinx.coroutines.flow.map
import com.jalbenia.tech.events.list.EventsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@OptIn(ExperimentalPagingApi::class)
class EventsViewModelLambda(private val viewModel: EventsViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                BusinessIdArgs(viewModel.savedStateHandle)
            }
            else -> {
                val repository = viewModel.eventsRepository
                // The cast needs upcomingEvents to already hold BusinessIdArgs, otherwise this
                // branch throws ClassCastException.
                val businessId = (viewModel.upcomingEvents.value as BusinessIdArgs).businessId
                val api = repository.api
                // Setting the initial load size to the page size makes the first load fetch 25
                // items instead of the library default of three pages.
                val orderDao = PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)
                val pageFetch = BusinessPageFetch(null, api, businessId, 1)
                val pageSource = BusinessPageSource(pageFetch, api, businessId, 1)
                val pageKeys = BusinessPageKeys(api, businessId, 1)
                @Suppress("UNCHECKED_CAST")
                val holder = Pager(orderDao, null, pageSource) { pageKeys() as PagingSource<Int, EventEntity> }
                // Upstream paging work runs on the IO dispatcher, not the collector's context.
                // Each page's events become list items in the view model's collector (ViewModelCollector, kind 0).
                val events = holder.flow.map { page -> page.map { it.toEvent() } }
                // The mapping to list rows happens in ViewModelCollector with kind 0, which wraps
                // each page with EventItemMapper before emitting it here.
                val flow = flow<PagingData<EventListItemUiState>> { events.collect(ViewModelCollector(this, 0, viewModel)) }.flowOn(Dispatchers.IO)
                // Caching in viewModelScope shares the loaded pages with any later collectors
                // until the view model is cleared.
                flow.cachedIn(viewModel.viewModelScope)
            }
        }
    }
}

private const val PAGE_SIZE = 25
