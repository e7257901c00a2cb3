package reviewform

/** The add-review form: the stars and text typed so far, and how sending them went. */
data class AddReviewUiState(
    val rating: Double = 0.0,
    val text: String = "",
    val isLoading: Boolean = false,
    val isAdded: Boolean = false,
    val error: String? = null,
)
