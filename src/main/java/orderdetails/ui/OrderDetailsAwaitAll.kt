/*
 * Starts the order refresh as a child of the given scope, then suspends until that one job
 * finishes.
 */
package orderdetails.ui

import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend inline fun OrderDetailsAwaitAll(scope: CoroutineScope, viewModel: OrderDetailsViewModel) {
    joinAll(
        scope.launch { OrderDetailsFetchAction(viewModel) }
    )
}
