/*
 * Reads the required "business_id" saved-state entry once, when the object is built, and
 * URL-decodes it as UTF-8; construction throws if the entry is missing.
 */
package app.business4

import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder

class BusinessIdHolder(savedStateHandle: SavedStateHandle) {
    val businessId: String = URLDecoder.decode(
        checkNotNull(savedStateHandle.get<String>("business_id")),
        Charsets.UTF_8.name()
    )
}
