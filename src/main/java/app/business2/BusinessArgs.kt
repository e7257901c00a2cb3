/*
 * Reads the business screen's three navigation arguments from the saved state once, at
 * construction, URL-decoding each one.
 */
package app.business2

import androidx.lifecycle.SavedStateHandle
import encoding.urlDecode

class BusinessArgs(savedStateHandle: SavedStateHandle) {
    val businessId: String
    val rating: Double
    val subtitle: String

    init {
        businessId = urlDecode(savedStateHandle.get<String>("business_id"))
        rating = urlDecode(savedStateHandle.get<String>("rating_score")).toDouble()
        subtitle = urlDecode(savedStateHandle.get<String>("subtitle"))
    }
}
