/*
 * Holds the settings of one image request, exposes the placeholder and target through
 * ImageRequestBase overrides, and compares every field for equality.
 */
package app.image3

import android.graphics.drawable.Drawable
import app.imagecache.Scale
import app.imagedata.LargeCompositeRecord

internal class ImageState(
    private val placeholder: Drawable,
    private val target: ImageTarget,
    val size: LargeCompositeRecord,
    val scale: Scale?,
    val key: String?,
    val crossfade: Boolean,
    val preview: Boolean,
) : ImageRequestBase() {

    override fun getPlaceholder(): Drawable {
        return placeholder
    }

    override fun getTarget(): ImageTarget {
        return target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The size field is compared by reference, so two states holding equal but distinct size
        // records are unequal. The other fields use equals, and a null scale or key matches only
        // another null.
        return other is ImageState &&
            this.placeholder == other.placeholder &&
            this.target == other.target &&
            this.size === other.size &&
            this.scale == other.scale &&
            this.key == other.key &&
            this.crossfade == other.crossfade &&
            this.preview == other.preview
    }

    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + target.hashCode()
        // Hashing size by value stays consistent with the reference check, since one reference
        // always hashes alike.
        result = 31 * result + size.hashCode()
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + crossfade.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }
}
