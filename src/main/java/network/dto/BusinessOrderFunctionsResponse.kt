package network.dto

import kotlinx.serialization.Serializable

/**
 * Which ways of ordering a business offers; an absent key stays null.
 */
@Serializable
data class BusinessOrderFunctionsResponse(
    val eatIn: Boolean? = null,
    val pickUp: Boolean? = null,
    val delivery: Boolean? = null,
)
