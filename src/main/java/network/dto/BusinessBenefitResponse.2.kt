package network.dto

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null, so a missing key stays distinct from false.
 */
@Serializable
public data class BusinessBenefitResponse(val promoOffers: Boolean? = null,
                                          val cashlessPayments: Boolean? = null, val preOrder: Boolean? = null,)
