/*
 * Flow block that builds one HeaderUiState from the view model's review summary and emits it once.
 * Each count becomes a resource text only when it is zero or more.
 */
package app.review.ui

import com.jalbenia.tech.review.list.ReviewListViewModel

import kotlinx.coroutines.flow.FlowCollector

import reviewargs.ReviewSummaryArgs
import app.data.config.ResourceText

class HeaderStateLambda(private val viewModel: ReviewListViewModel) :
    suspend (FlowCollector<HeaderUiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<HeaderUiState>) {
        // The summary holds both review counts as one comma-separated string.
        val counts = (viewModel.summaryArgs.value as ReviewSummaryArgs).counts.split(",")
        // For "12,5" the counts are 12 and 5; for "7" first and last are both 7; a non-numeric
        // part throws NumberFormatException.
        val firstCount = Integer.parseInt(counts.first())
        val secondCount = Integer.parseInt(counts.last())
        val headerUiState = HeaderUiState(
            (viewModel.summaryArgs.value as ReviewSummaryArgs).rating,
            if (firstCount >= 0) ResourceText(2131952826, firstCount) else null,
            if (secondCount >= 0) ResourceText(2131952827, secondCount) else null
        )
        collector.emit(headerUiState)
    }
}
