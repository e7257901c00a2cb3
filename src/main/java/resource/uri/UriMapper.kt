/*
 * Converts image request data into another form chosen by the constructor's type code, and returns
 * null when the input cannot be mapped. Codes 0 to 4 expect a ByteArray, a Uri, an EmptyTypeB, an
 * Int resource id and a Uri in that order, and any other code parses data as a String Uri. The
 * casts are not checked against the code, so data of the wrong class throws ClassCastException.
 */
package resource.uri

import net.EmptyTypeB
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.image3.ImageRequestContext
import util.BitmapConfigs
import java.io.File
import java.nio.ByteBuffer

internal class UriMapper(private val type: Int) {

    fun map(data: Any, options: ImageRequestContext): Any? {
        return when (type) {
            0 -> {
                ByteBuffer.wrap(data as ByteArray)
            }
            1 -> {
                data as Uri
                when {
                    BitmapConfigs.isDocumentUri(data) -> null
                    data.scheme == null || data.scheme == "file" -> {
                        if (data.path.orEmpty().startsWith('/') && data.pathSegments.lastOrNull() != null) {
                            if (data.scheme == "file") data.path?.let(::File) else File(
                                data.toString()
                            )
                        } else null
                    }
                    else -> null
                }
            }
            2 -> {
                (data as EmptyTypeB).value
            }
            3 -> {
                val context = options.context
                val resId = data as Int
                // Only resource ids that resolve to an entry are mapped
                try {
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                data as Uri
                when {
                    data.scheme != "android.resource" || data.authority.isNullOrBlank() || data.pathSegments.size != 2 -> null
                    else -> {
                        val authority = data.authority.orEmpty()
                        val resources: Resources =
                            options.context.packageManager.getResourcesForApplication(authority)
                        val id = resources.getIdentifier(
                            data.pathSegments[1],
                            data.pathSegments[0],
                            authority
                        )
                        if (id != 0) {
                            "android.resource://$authority/$id".toUri()
                        } else {
                            error("Invalid android.resource URI: $data")
                        }
                    }
                }
            }
            else -> {
                (data as String).toUri()
            }
        }
    }
}
