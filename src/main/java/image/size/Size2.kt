package image.size

import common.Dimension

/**
 * A class that represents an image's size in [width] and [height] dimensions.
 *
 * @param width: the image's width.
 * @param height: the image's height.
 */
class Size(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Sizes are equal when both dimensions are equal by equals, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Hashes the same two fields equals compares, so equal sizes hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Constructs a [Size] where [width] and [height] are [UndefinedDimension].
         *
         * @see UndefinedDimension
         */
        @JvmField val ORIGINAL = Size(UndefinedDimension, UndefinedDimension)
    }
}
