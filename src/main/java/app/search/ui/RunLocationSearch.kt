/*
 * Runs one search and writes the outcome into messageState. A null query returns without touching
 * state. A failure leaves an empty list and its message.
 */
package app.search.ui

import com.jalbenia.tech.location.search.SearchLocationViewModel

internal suspend fun RunLocationSearch(
    vm: SearchLocationViewModel,
    query: String?
) {
    if (query == null) {
        return
    }

    val result = vm.searchLocations(query)
    vm.messageState.value = vm.messageState.value.copy(
        resultItems = result.getOrElse { emptyList() },
        isLoading = false,
        error = result.exceptionOrNull()?.message.orEmpty()
    )
}
