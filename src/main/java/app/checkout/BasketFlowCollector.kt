/*
 * Writes each value from viewModel.userIdUseCase() into the settings store through
 * PromoCodeCollector.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class BasketFlowCollector(
    private val viewModel: CheckoutSummaryViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged skips repeated equal values, and collectLatest abandons a pending
        // store update once a new value comes in.
        viewModel.userIdUseCase()
            .distinctUntilChanged()
            .collectLatest { PromoCodeCollector(viewModel)(it) }
    }
}
