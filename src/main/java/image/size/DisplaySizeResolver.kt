package image.size

import android.content.Context

/** A [SizeResolver] that uses the larger of the display's width and height for both dimensions. */
class DisplaySizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val metrics = context.resources.displayMetrics
        // Using the larger side for both dimensions gives the same result in portrait and
        // landscape, e.g. 1080x2400 resolves to 2400x2400.
        val size = maxOf(metrics.widthPixels, metrics.heightPixels)
        val pixelSize = PixelDimension(size)
        return Size(pixelSize, pixelSize)
    }

    override fun equals(other: Any?) = this === other || other is DisplaySizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
