package image.size

/** Resolves the [Size] an image is loaded at. */
interface SizeResolver {
    suspend fun resolveSize(): Size
}
