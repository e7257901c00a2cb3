/*
 * Forwards each summary event to onSummaryEvent; collectLatest cancels unfinished handling when a
 * newer event arrives.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeEventsJob(viewModel: CheckoutSummaryViewModel) {
    viewModel.summaryEvents.collectLatest { event ->
        viewModel.onSummaryEvent(event)
    }
}
