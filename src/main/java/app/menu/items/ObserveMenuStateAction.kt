/*
 * Reloads menu and options on each user flow emission; collectLatest cancels an unfinished load
 * when a newer emission arrives.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveMenuStateAction(
    private val scope: CoroutineScope,
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run() {
        viewModel.userFlow.collectLatest(LoadMenuAndOptionsAction(scope, viewModel)::run)
    }
}
