package app.review2

/** The line under a place's reviews title: its rating, how many rated it and how many wrote a review. */
data class ReviewsSubTitleUiState(val rating: Double, val ratingsCount: Int, val reviewsCount: Int)
