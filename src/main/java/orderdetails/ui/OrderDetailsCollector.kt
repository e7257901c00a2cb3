/*
 * Collects the view model's order repository state with collectLatest, passing each value to an
 * OrderDetailsEmptyTypeB made from the view model and scope.
 */
package orderdetails.ui

import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class OrderDetailsCollector(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.orderRepository.state.collectLatest(OrderDetailsEmptyTypeB(viewModel, scope))
    }
}
