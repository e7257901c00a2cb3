/*
 * Builds image cache keys from URIs. android.resource URIs get the night-mode bits appended, so
 * light and dark variants are cached separately. All other URIs are keyed by their plain string
 * form.
 */
package image.cache

import android.content.res.Configuration
import android.net.Uri
import app.image3.ImageRequestContext

class ResourceUriKeyer : CacheKeyer<Uri> {
    override fun key(
        data: Uri,
        request: ImageRequestContext,
    ): String {
        val uri = data
        // Resource keys carry the night-mode bits of the current configuration.
        return if (uri.scheme == "android.resource") {
            val result = StringBuilder()
            result.append(uri.toString())
            val imageRequestContext = request
            val resources = imageRequestContext.context.resources
            val configuration = resources.configuration
            val uiMode = configuration.uiMode
            val mask = Configuration.UI_MODE_NIGHT_MASK
            result.append('-')
            // For example, night mode yes gives the suffix -32 and night mode no gives -16.
            result.append(uiMode and mask)
            result.toString()
        } else {
            uri.toString()
        }
    }
}
