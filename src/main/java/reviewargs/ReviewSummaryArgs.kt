package reviewargs

import androidx.lifecycle.SavedStateHandle
import app.business2.BusinessArgs

/**
 * The review list's summary as its route hands it over: the place's rating ("rating_score") and
 * its two counts, ratings and reviews, as one comma-separated "subtitle".
 */
class ReviewSummaryArgs(savedStateHandle: SavedStateHandle) {
    private val args = BusinessArgs(savedStateHandle)
    val rating: Double get() = args.rating
    val counts: String get() = args.subtitle
}
