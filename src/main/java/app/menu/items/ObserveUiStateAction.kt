/*
 * Sends each change of the selected order type to the pick-up handler; repeated values are
 * skipped, and a newer selection cancels handling still running.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveUiStateAction(
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run() {
        viewModel.selectionState.map { it.selectedOrderFun }
            .distinctUntilChanged()
            .collectLatest(HandlePickUpAction(viewModel)::run)
    }
}
