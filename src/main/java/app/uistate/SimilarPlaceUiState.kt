/*
 * Holds what a similar-place entry shows: image URL, name, rating and optional distance text.
 */
package app.uistate

import app.data.config.UiText

data class SimilarPlaceUiState(
   val  imageUrl: String,
    val name: String,
val rating: Double,
val  distanceAndTimeToGet:UiText? = null ,
)
