/*
 * Reads the required "event_id" entry from saved state at construction, throwing
 * IllegalStateException if it is absent, and URL-decodes it as UTF-8.
 */
package app.eventargs

import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder

class EventIdArgs(savedStateHandle: SavedStateHandle) {
    val eventId: String

    init {
        val encoded = checkNotNull(savedStateHandle.get<String>("event_id"))
        eventId = URLDecoder.decode(encoded, "UTF-8")
    }
}
