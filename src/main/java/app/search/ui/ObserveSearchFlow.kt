/*
 * Feeds the view model's search query into RunLocationSearch, turning null or blank text into
 * null. collectLatest cancels a running search as soon as a newer query arrives.
 */
package app.search.ui

import com.jalbenia.tech.location.search.SearchLocationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

internal suspend fun ObserveSearchFlow(vm: SearchLocationViewModel) {
    vm.searchQuery
        .transformLatest { q ->
            if (q.isNullOrBlank()) {
                emit(null)
            } else {
                emit(q)
            }
        }
        .flowOn(SearchDispatchers.dispatcher)
        .collectLatest { query ->
            RunLocationSearch(vm, query)
        }
}
