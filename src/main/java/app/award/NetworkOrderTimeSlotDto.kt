/*
 * Mutable serializable time slot holding start and end strings.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; id is read from and written under the "_id" key.
 */
@Serializable
data class NetworkOrderTimeSlotDto(
    var start: String? = null,
    var end: String? = null,
    @SerialName("_id")
    var id: String? = null
)
