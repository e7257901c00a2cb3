/*
 * Watches the view model's basket flow and hands each emission to BasketUpdateCollector, passing
 * along the given scope.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BasketCollector(
    private val viewModel: CheckoutSummaryViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an earlier basket still in progress when a newer
        // one arrives.
        viewModel.basketFlow.collectLatest { BasketUpdateCollector(viewModel, scope)(it) }
    }
}
