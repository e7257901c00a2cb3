package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.home.FlowSourceAdapter

class CollectOrderFunctionsAction(
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // collectLatest cancels an unfinished collector run whenever a newer value arrives.
        FlowSourceAdapter(viewModel.userFlow, 3).collectLatest(SelectionUpdateCollector(viewModel, scope)::run)
    }
}
