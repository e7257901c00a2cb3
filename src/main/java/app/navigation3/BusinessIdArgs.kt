/*
 * Reads the business_id navigation argument from saved state and URL-decodes it as UTF-8;
 * checkNotNull throws IllegalStateException when the key is missing.
 */
package app.navigation3

import androidx.lifecycle.SavedStateHandle
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class BusinessIdArgs @Throws(UnsupportedEncodingException::class) constructor(savedStateHandle: SavedStateHandle) {
    val businessId: String = URLDecoder.decode(checkNotNull(savedStateHandle.get<String>("business_id")), Charsets.UTF_8.name())
}
