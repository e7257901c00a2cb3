/*
 * Suspends to collect the view model's service-holder updates, passing them to an Orientation
 * built on that view model.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import flow.FlowUtils

class StateCollector(private val viewModel: CheckoutSummaryViewModel) {
    suspend fun collect() {
        FlowUtils.collectLatest(viewModel.serviceHolder.updates, Orientation(viewModel, null))
    }
}
