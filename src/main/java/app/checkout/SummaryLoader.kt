/*
 * Builds the checkout summary stream and collects it. The view model's summary state is mapped and
 * de-duplicated, then combined with the sheet flow through TransformFlow. The result is
 * de-duplicated again and handed to a ResultAction, and load suspends for the collection.
 */
package app.checkout

import app.flow.MappedFlow
import app.home.MultiCaseSuspendLambda
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import flow.TransformFlow
import flow.FlowUtils

class SummaryLoader(private val viewModel: CheckoutSummaryViewModel) {
    suspend fun load() {
        val initialState = FlowUtils.distinctUntilChanged(MappedFlow(viewModel.summaryState, 7))
        val sheetFlow = viewModel.sheetFlow
        val combined = FlowUtils.distinctUntilChanged(
            TransformFlow(initialState, sheetFlow, MultiCaseSuspendLambda(3, 4, null), 5)
        )
        FlowUtils.collectLatest(combined, ResultAction(viewModel, null))
    }
}
