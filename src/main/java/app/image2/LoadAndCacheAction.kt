package app.image2

/**
 * Fetches a bitmap without a requested size through the repository's request runner.
 *
 * @param repository Repository used for cache and network access.
 * @param url Source URL of the image.
 * @return The loaded bitmap wrapped in [Result].
 */
internal class LoadAndCacheAction(
    private val repository: ImageRepository,
    private val url: String,
) {
    suspend operator fun invoke(): Result<Any?> {
        // Same as LoadImageAction but without sizes. runRequest gets the url, and its Result is
        // returned directly.
        return repository.runRequest(url) { FetchCachedBitmapAction(repository, url).invoke() }
    }
}
