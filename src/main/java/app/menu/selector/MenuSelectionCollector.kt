/*
 * Waits for UI states that list order functions and, while no order function has been chosen,
 * auto-selects one: the model's current function if the list contains it, otherwise the first.
 * Selection is held back until at least 400 ms after startTime. It then passes a non-empty
 * business name to setItemId and cancels the scope's job, so collection stops after one selection.
 */
package app.menu.selector

import android.util.Log
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

class MenuSelectionCollector(
    private val model: MenuSelectorViewModel,
    private val startTime: Long,
    private val scope: CoroutineScope
) : FlowCollector<MenuSelectorUiState> {

    override suspend fun emit(value: MenuSelectorUiState) {
        val functions = value.orderFunctions
        val current = model.orderFunction
        Log.d(
            "SAEQW",
            functions.toString() + " ---> " + current + ".... " + value.selectedOrderTypeUiState
        )
        if (functions.isEmpty()) {
            return@emit
        }
        val actionResults = model.uiState.value as MenuSelectorActionResults
        // A choice already recorded in the action results means nothing is auto-selected.
        if (actionResults.selectedOrderFunction != null) {
            return@emit
        }
        val toSelect = (if (functions.contains(current)) current else functions.firstOrNull()) ?: return@emit
        // Auto-selection waits until at least 400 ms have passed since start
        val elapsed = System.currentTimeMillis() - startTime
        val minDelay = 400L
        if (elapsed < minDelay) {
            // With startTime 150 ms ago, this suspends for 250 ms.
            delay(minDelay - elapsed)
        }
        model.selectOrderFunction(toSelect)
        val businessName = model.businessName
        if (businessName.isNotEmpty()) {
            model.setItemId(businessName)
        }
        // Cancelling the job ends the collection.
        scope.coroutineContext.job.cancel(null)
    }
}
