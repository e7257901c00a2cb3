/*
 * Maps every user flow emission to its business's order functions, using an empty list when the
 * user, business or list is null, and passes each list to a SelectionUpdateCollector.
 */
package app.menu.items

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.model2.orderFunctions
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.map

class CollectOrderFunctionsAction(
    private val viewModel: SelectMenuViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // collectLatest cancels work still running for a list once a newer list arrives.
        viewModel.userFlow.map { it?.business?.orderFunctions.orEmpty() }.collectLatest { functions ->
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SelectionUpdateCollector(cont, viewModel, scope).invoke(functions, cont) }
        }
    }
}
