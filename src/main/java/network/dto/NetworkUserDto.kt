/*
 * Describes a user record where only id, read from the "_id" key, is required. Every other field,
 * including the nested locations and preferences, defaults to null.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserDto(
    @SerialName("_id")
    val id: String,
    val email: String? = null,
    val type: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val country: String? = null,
    val marketingAgreement: Boolean? = null,
    @SerialName("homeLocation")
    val homeLocationDto: NetworkLocationDto? = null,
    val workLocation: NetworkLocationDto? = null,
    val preferences: NetworkUserPreferencesDto? = null,
)
