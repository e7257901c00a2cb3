package app.image2

/**
 * Fetches a bitmap for an image URL through the repository's request runner.
 *
 * @param repository Repository used for cache and network access.
 * @param url Source URL of the image.
 * @param widthPx Requested width in pixels, or -1 if unknown.
 * @param heightPx Requested height in pixels, or -1 if unknown.
 * @return The loaded bitmap wrapped in [Result].
 */
internal class LoadImageAction(
    private val repository: ImageRepository,
    private val url: String,
    private val widthPx: Int,
    private val heightPx: Int,
) {
    suspend operator fun invoke(): Result<Any?> {
        // runRequest receives the url together with the fetch block, and its Result is returned
        // unchanged.
        return repository.runRequest(url) { FetchBitmapAction(repository, url, widthPx, heightPx).invoke() }
    }
}
