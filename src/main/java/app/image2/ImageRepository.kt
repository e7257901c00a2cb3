package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.LruCache
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the bitmap of an image URL: from its own memory cache, then from coil's disk cache, then
 * downloaded through coil. Loads of one URL run one at a time, so a second caller finds the
 * first one's bitmap in memory.
 */
class ImageRepository(
    private val context: Context,
    private val imageLoader: ImageLoader = ImageLoader(context),
) {
    private val memory = LruCache<String, Bitmap>(32)
    private val locks = HashMap<String, Mutex>()

    /** Loads [url] at [widthPx] x [heightPx], or at its own size when both are -1. */
    suspend fun loadBitmap(url: String, widthPx: Int, heightPx: Int): Result<Any?> =
        if (widthPx == -1 && heightPx == -1) LoadAndCacheAction(this, url).invoke()
        else LoadImageAction(this, url, widthPx, heightPx).invoke()

    suspend fun runRequest(url: String, block: suspend () -> Result<Any?>): Result<Any?> {
        val lock = synchronized(locks) { locks.getOrPut(url) { Mutex() } }
        return lock.withLock { block() }
    }

    fun findBitmap(url: String): Result<Any?>? = memory.get(url)?.let { Result.success(it) }

    /** The bitmap from coil's disk cache, or null when it holds none. */
    suspend fun findCachedBitmap(url: String): Result<Any?>? =
        fetch(url, -1, -1, CachePolicy.DISABLED).takeIf { it.isSuccess }

    suspend fun downloadBitmap(url: String, widthPx: Int, heightPx: Int): Result<Any?> =
        fetch(url, widthPx, heightPx, CachePolicy.ENABLED)

    suspend fun loadCachedBitmap(url: String): Result<Any?> = fetch(url, -1, -1, CachePolicy.ENABLED)

    private suspend fun fetch(url: String, widthPx: Int, heightPx: Int, network: CachePolicy): Result<Any?> {
        val builder = ImageRequest.Builder(context).data(url).allowHardware(false).networkCachePolicy(network)
        if (widthPx > 0 && heightPx > 0) builder.size(widthPx, heightPx)
        val result = imageLoader.execute(builder.build())
        val bitmap = ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
            ?: return Result.failure(IllegalStateException("No image for $url"))
        memory.put(url, bitmap)
        return Result.success(bitmap)
    }
}
