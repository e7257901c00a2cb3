/*
 * Carries the review header's numeric score plus optional ratings and reviews texts.
 */
package app.review.ui

import app.data.config.UiText

data class HeaderUiState(
    val ratingScore: Double,
    val ratings: UiText?,
    val reviews: UiText?,
)
