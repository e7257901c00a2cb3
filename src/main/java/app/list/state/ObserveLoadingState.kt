/*
 * Collects the view model's loading flow into a fresh local flag.
 */
package app.list.state

import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class ObserveLoadingState(
    private val viewModel: MapAndListViewModel
) {
    suspend operator fun invoke() {
        val loadingFlag = Ref.BooleanRef()
        val collector = LoadingFlagCollector(viewModel, loadingFlag)

        // collectLatest cancels an unfinished invoke when a newer loading value arrives.
        viewModel.isLoadingFlow.collectLatest(collector::invoke)
    }
}
