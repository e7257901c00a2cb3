/*
 * Immutable display state for one review, with its age as UiText.
 */
package app.review2

import app.data.config.UiText

data class ReviewUiState(
    val id: String,
    val text: String,
    val userName: String,
    val ratingScore: Double,
    val relativeTimeSpanString: UiText
)
