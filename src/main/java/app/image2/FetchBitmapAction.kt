package app.image2

/**
 * Fetches a bitmap as a [Result] for the requested URL, checking the caches before downloading.
 *
 * @param repository Repository used for cache and network access.
 * @param url Source URL of the image.
 * @param widthPx Requested width in pixels, or -1 if unknown.
 * @param heightPx Requested height in pixels, or -1 if unknown.
 * @return The loaded bitmap wrapped in [Result].
 */
internal class FetchBitmapAction(
    private val repository: ImageRepository,
    private val url: String,
    private val widthPx: Int,
    private val heightPx: Int,
) {

    /**
     * Sources are tried in order and the first non-null Result wins. findBitmap comes first, then
     * findCachedBitmap, and only then a sized download.
     */
    suspend operator fun invoke(): Result<Any?> {
        return repository.findBitmap(url)
            ?: repository.findCachedBitmap(url)
            ?: repository.downloadBitmap(url, widthPx, heightPx)
    }
}
