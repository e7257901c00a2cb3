package eventdetails.ui

/**
 * Immutable snapshot of the texts, main image URL and photo list that the details screen renders.
 */
data class EventUiState(
    val title: String,
    val time: String,
    val text: String,
    val mainImageUrl: String,
    val photos: List<Any?>,
)
