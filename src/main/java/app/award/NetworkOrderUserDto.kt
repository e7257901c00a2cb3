/*
 * Mutable serializable order user with user ID and name.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; id is read from and written under the "_id" key.
 */
@Serializable
data class NetworkOrderUserDto(
    var userId: String? = null,
    var name: String? = null,
    @SerialName("_id")
    var id: String? = null
)
