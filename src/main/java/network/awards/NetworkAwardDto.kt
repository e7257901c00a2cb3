/*
 * Serializable award record in which the JSON key _id fills id, and any other field missing from
 * the input decodes to null.
 */
package network.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.awards.NetworkAwardDto")
data class NetworkAwardDto(
    @SerialName("_id") val id: String,
    val perk: NetworkPerkDto? = null,
    val user: String? = null,
    val amount: Int? = null,
    val merchant: String? = null,
)
