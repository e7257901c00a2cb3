package reviewevent

/** What the add-review form reports to its view model (AddReviewActivity, LambdaDispatcher case 20). */
sealed interface ReviewEvent {
    data class RatingChanged(val rating: Double) : ReviewEvent
    data class TextChanged(val text: String) : ReviewEvent
    data object Submit : ReviewEvent
}
