/*
 * Decodes one perk from JSON via kotlinx.serialization. Every field defaults to null, so a missing
 * key decodes to null, and the JSON key _id fills id.
 */
package network.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.awards.NetworkPerkDto")
data class NetworkPerkDto(
    @SerialName("_id") val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val merchant: String? = null,
    val visualisation: NetworkVisualisationDto? = null,
    val discount: NetworkDiscountDto? = null,
    val enabled: Boolean? = null,
)
