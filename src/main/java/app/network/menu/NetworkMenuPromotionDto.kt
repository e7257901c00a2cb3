/*
 * Decodes a menu promotion record from JSON. Every field is nullable with a null default, so
 * missing keys decode to null.
 */
package app.network.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkMenuPromotionDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val merchantId: String? = null,
    val businessId: String? = null,
    val enabled: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @SerialName("__v") val v: Int? = null,
    val description: String? = null,
)
