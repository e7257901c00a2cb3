/*
 * Serializable order item whose fields default to null or empty lists, so JSON without those keys
 * still decodes.
 */
package app.award

import kotlinx.serialization.Serializable

/**
 * Adjustments holds BaseAdjustment subtypes, such as Award or Option.
 */
@Serializable
data class NetworkOrderItemDto(
    val itemId: String? = null,
    val name: String? = null,
    val fees: List<Fee> = emptyList(),
    val price:Int? = null,
    val amount:Int? = null,
    val adjustments: List<BaseAdjustment> = emptyList(),
    val adjustedPrice:Int? = null,

)
