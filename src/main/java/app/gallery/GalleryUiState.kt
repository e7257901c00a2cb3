/*
 * An immutable snapshot of the gallery screen's data: title, image entries and a loading flag.
 */
package app.gallery

import app.model2.BusinessMediaUrl as PlacesEntity

data class GalleryUiState(
    val toolbarTitle: String,
    val images: List<PlacesEntity>,
    val isLoading: Boolean,
)
