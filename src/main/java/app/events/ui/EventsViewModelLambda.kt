package app.events.ui

import app.cache.places.BusinessPageFetch
import app.cache.places.BusinessPageKeys
import app.cache.places.BusinessPageSource
import app.flow.FlagHolder
import app.flow.OrderDao
import app.flow.PagingConfig
import app.flow.SwitchableFlow
import app.navigation3.BusinessIdArgs
import app.transform.MappedFlow
import com.jalbenia.tech.events.list.EventsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * kind picks what invoke builds: 0 gives BusinessIdArgs from saved state, any other value gives
 * the paged event flow.
 */
class EventsViewModelLambda(private val viewModel: EventsViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                BusinessIdArgs(viewModel.savedStateHandle)
            }
            else -> {
                val repository = viewModel.eventsRepository
                // Throws ClassCastException unless the lazy value is BusinessIdArgs.
                val businessId = (viewModel.upcomingLazy.value as BusinessIdArgs).businessId
                val api = repository.api
                val orderDao = OrderDao(54)
                val pageFetch = BusinessPageFetch(null, api, businessId, 1)
                val pageSource = BusinessPageSource(pageFetch, api, businessId, 1)
                val pageKeys = BusinessPageKeys(api, businessId, 1)
                val holder = FlagHolder(PagingConfig(pageKeys, null), null, orderDao, pageSource)
                // Upstream paging work runs on the IO dispatcher, not the collector's context.
                val flow = MappedFlow(holder.flow, 4).flowOn(Dispatchers.IO)
                SwitchableFlow(flow, 29, viewModel)
            }
        }
    }
}
