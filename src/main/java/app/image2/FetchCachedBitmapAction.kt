package app.image2

/**
 * Like [FetchBitmapAction], but loads the bitmap without a requested size.
 */
internal class FetchCachedBitmapAction(
    private val repository: ImageRepository,
    private val url: String,
) {
    suspend operator fun invoke(): Result<Any?> {
        // Same lookup order, but the last step is loadCachedBitmap, with no size.
        return repository.findBitmap(url)
            ?: repository.findCachedBitmap(url)
            ?: repository.loadCachedBitmap(url)
    }
}
