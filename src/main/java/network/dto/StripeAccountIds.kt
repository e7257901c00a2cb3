/*
 * Serializable holder of region account ids; only the "UK" key is mapped, into stripeAccountIds,
 * and it defaults to null.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.NetworkBusinessSettingsDto.StripeAccountIds")
data class StripeAccountIds(
  // account id for the UK region
  @SerialName("UK") val stripeAccountIds: String? = null
)
