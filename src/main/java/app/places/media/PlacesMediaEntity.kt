/*
 * Holds a media type with three optional image URLs and defines value equality over all four.
 * Equality, hashing and toString are written by hand, so any new field has to be added to each of
 * them.
 */
package app.places.media

import app.model2.MediaType

class PlacesMediaEntity(
    val type: MediaType,
    val largeImage: PlacesMediaUrl?,
    val mediumImage: PlacesMediaUrl?,
    val smallImage: PlacesMediaUrl?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacesMediaEntity) return false
        // The type is compared by reference, so two distinct MediaType instances that compare
        // equal still make the entities unequal.
        if (type !== other.type) return false
        if (largeImage != other.largeImage) return false
        if (mediumImage != other.mediumImage) return false
        if (smallImage != other.smallImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null image contributes 0, since hashCode on a null value gives 0; hashing by url
        // agrees with PlacesMediaUrl's url-only equality.
        result = 31 * result + (largeImage?.url.hashCode())
        result = 31 * result + (mediumImage?.url.hashCode())
        result = 31 * result + (smallImage?.url.hashCode())
        return result
    }

    override fun toString(): String {
        // The labels printed here differ from the property names.
        return "PlacesMediaEntity(type=$type, x2048x1365=$largeImage, x1290x860=$mediumImage, x750x500=$smallImage)"
    }

}
