package encoding

import java.net.URLDecoder

/**
 * Decodes a navigation argument: the rule of app.ui.util2.ComposeUtils.urlDecode (that merged file
 * stays out of the build). A null value throws IllegalStateException, '+' decodes to a space.
 */
object UrlCodec {
    fun urlDecode(value: String?): String = URLDecoder.decode(checkNotNull(value), Charsets.UTF_8.name())
}

fun urlDecode(value: String?): String = UrlCodec.urlDecode(value)

@JvmName("urlDecodeExt")
fun String?.urlDecode(): String = UrlCodec.urlDecode(this)
