package reviews

/** What the business details screen does when the user wants to write a review of the place. */
fun interface ReviewsHandler {
    fun writeReview()
}
