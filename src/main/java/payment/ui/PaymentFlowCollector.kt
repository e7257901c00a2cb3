/*
 * Combines the view model's selection, payment method and option item flows. Each combination is
 * mapped through the view model's paymentSelection via PaymentOptionsLambda kind 0, and every
 * result goes to PaymentViewModelCollector.
 */
package payment.ui

import common.combineStates
import kotlinx.coroutines.CoroutineScope
import app.payment.PaymentViewModel2

class PaymentFlowCollector(
    private val viewModel: PaymentViewModel2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val combined = combineStates(
            viewModel.selectionFlow,
            viewModel.paymentMethodFlow,
            viewModel.optionsItemsFlow,
            PaymentOptionsLambda(viewModel, 0),
        )
        // The combined state never completes, so collecting does not return.
        combined.collect(PaymentViewModelCollector(viewModel, 4))
    }
}
