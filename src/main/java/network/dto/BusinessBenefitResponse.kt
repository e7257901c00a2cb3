package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null, so a missing key stays distinct from false.
 * Every flag defaults to null, so an empty object decodes, and an absent flag stays distinct from
 * an explicit false.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.BusinessBenefitResponse")
data class BusinessBenefitResponse(
    val promoOffers: Boolean? = null,
    val cashlessPayments: Boolean? = null,
    val preOrder: Boolean? = null,
)
