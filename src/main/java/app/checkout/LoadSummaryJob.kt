/*
 * Loads the summary from the repository into the view model's summaryState.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel

internal suspend fun loadSummaryJob(viewModel: CheckoutSummaryViewModel) {
    viewModel.summaryState.value = viewModel.summaryRepository.loadSummary()
}
