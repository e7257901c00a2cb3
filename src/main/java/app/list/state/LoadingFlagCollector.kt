/*
 * Sets a shared loading flag from loading-state emissions.
 */
package app.list.state

import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlin.jvm.internal.Ref

class LoadingFlagCollector(
    private val viewModel: MapAndListViewModel,
    private val loadingFlag: Ref.BooleanRef
) {
    suspend operator fun invoke(isLoading: Boolean) {
        val current = viewModel.placesUiStateFlow.value

        // Only sets true and never clears: the first value seen while screen state isn't FullState
        // sets it.
        if ((isLoading || !loadingFlag.element) && current.screenState !is FullState) {
            loadingFlag.element = true
        }
    }
}
