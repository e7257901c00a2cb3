package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import app.flow.FlowMapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveUiStateAction(
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run() {
        // Equal consecutive values are dropped, so a repeat saves nothing again.
        FlowMapper(viewModel.selectionState, 5)
            .distinctUntilChanged()
            .collectLatest(HandlePickUpAction(viewModel)::run)
    }
}
