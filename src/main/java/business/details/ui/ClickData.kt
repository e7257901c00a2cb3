package business.details.ui

/** A tap on a place's photo: the place and the photo. */
data class OpenGalleryClickData(val businessId: String, val itemId: String)

/** A tap on a place's rating: the place, its rating and where it is (the review list's route). */
data class OpenReviewScreenClickData(val businessId: String, val rating: Double, val latitude: Double, val longitude: Double)
