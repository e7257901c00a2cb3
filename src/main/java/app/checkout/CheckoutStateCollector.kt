/*
 * Builds checkout flows for three modes, chosen by the mode number. Mode 0 resolves an address
 * string. Mode 1 turns an order type into the flow of resolved notes. Any other mode turns
 * BasicCheckoutData into the checkout screen state flow for its order type. Each mode casts its
 * input, so input of the wrong type throws ClassCastException.
 */
package app.checkout

import app.flow.SwitchableFlow
import app.home.FlowSourceAdapter
import app.model.OrderType
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class CheckoutStateCollector(
    private val mode: Int,
    private val viewModel: CheckoutSummaryViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        input: Any?
    ) {
        when (mode) {
            // Re-emits every value the repository's address resolution produces for the input
            // string.
            0 -> collector.emitAll(
                viewModel.paymentRepository.resolveAddress(input as String)
            )
            1 -> {
                // A null input casts to null and takes the else branch.
                val flow = if ((input as OrderType?) == OrderType.Delivery) {
                    // Each note is resolved through mode 0 on the Default dispatcher.
                    // transformLatest drops the previous resolution when a newer note arrives.
                    viewModel.noteState
                        .transformLatest { CheckoutStateCollector(0, viewModel).invoke(this, it) }
                        .flowOn(Dispatchers.Default)
                } else {
                    // Orders that are not Delivery get a single null in place of a resolved
                    // address.
                    FlowSourceAdapter<Any?>(null)
                }

                collector.emitAll(flow)
            }
            else -> {
                // The orderFunction is null when the basket data or the basket is missing, and
                // that case falls to the default state.
                val orderType = (input as BasicCheckoutData).basketData?.basket?.orderFunction
                val flow = when (
                    orderType
                ) {
                    // This combine waits until all four sources have emitted, then rebuilds the
                    // step state on every change. Step index 1 marks click-and-collect.
                    OrderType.Click_Collect -> combine(
                        viewModel.orderRepository.flow,
                        viewModel.summaryState,
                        viewModel.serviceHolder.flow,
                        viewModel.pendingState
                    ) { order, summary, service, pending ->
                        SummaryStepAction(viewModel, input, 1)(order, summary, service, pending)
                    }
                    // Eat-in uses options in place of the order repository, with step index 0.
                    OrderType.EatIn -> combine(
                        viewModel.summaryState,
                        viewModel.optionsState,
                        viewModel.serviceHolder.flow,
                        viewModel.pendingState
                    ) { summary, options, service, pending ->
                        SummaryStepAction(viewModel, input, 0)(summary, options, service, pending)
                    }
                    // Delivery switches across five sources, adding summaryFlow, and refreshes
                    // through SummaryRefreshAction.
                    OrderType.Delivery -> SwitchableFlow(arrayOf(
                        viewModel.summaryState,
                        viewModel.optionsState,
                        viewModel.summaryFlow,
                        viewModel.serviceHolder.flow,
                        viewModel.pendingState
                    ), SummaryRefreshAction(viewModel, input))
                    else -> FlowSourceAdapter<Any?>(CheckoutScreenUiState())
                }
                // The chosen flow runs until it completes or the collector is cancelled.
                collector.emitAll(flow)
            }
        }

    }
}
