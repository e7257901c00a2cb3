// A compiling copy of one member of the merged bag app/common/ui/SelmeNixUi.kt (not built):
// SelmeNixUI.Companion.toReviewItem, under the name its caller app.review.ui.ReviewListLoader uses
// (SelmeNixUi.toReviewItem). The bag's ReviewItem, RawText and StringResText are the built
// ReviewUiState, DynamicString and ResourceText; the review's author is Review.userName.
package app.common.ui

import android.text.format.DateUtils
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.model2.Review
import app.review2.ReviewUiState
import kotlin.time.Duration.Companion.seconds

object SelmeNixUi {
        @JvmStatic
        fun toReviewItem(it: Review): ReviewUiState {
            // Shortens "First Last" to "First L."; other names are kept as they are
            val author = it.userName.let { name ->
                if (name.length == 0) {
                    ""
                } else {
                    val nameParts = name.split(" ")
                    if (nameParts.size == 2) {
                        val first = nameParts.firstOrNull()
                        val lastInitial = nameParts.last().firstOrNull()
                        buildString {
                            if (first != null) append(first)
                            if (lastInitial != null && isNotEmpty()) {
                                append(" ")
                                append(lastInitial)
                                append(".")
                            }
                        }
                    } else name
                }
            }
            val date = it.createdAt
            val dateText = if (date == null) {
                DynamicString("")
            } else {
                val now = kotlinx.datetime.Clock.System.now()
                // A date in the future gives a negative difference, so it also takes the
                // string-resource branch instead of a relative time.
                if (now.toEpochMilliseconds() - date.toEpochMilliseconds() < 30.seconds.inWholeMilliseconds) {
                    ResourceText(2131952833)
                } else {
                    // Older dates are shown relative to now at minute resolution.
                    DateUtils.getRelativeTimeSpanString(date.toEpochMilliseconds(), now.toEpochMilliseconds(), DateUtils.MINUTE_IN_MILLIS)
                        .toString()
                        .let { DynamicString(it) }
                }
            }
            return ReviewUiState(
                id = it.id,
                text = it.text,
                userName = author,
                ratingScore = it.rating,
                relativeTimeSpanString = dateText
            )
        }
}
