/*
 * Serializable perk: identity, type, display name, its Discount, an enabled flag and an optional
 * Visualisation.
 */
package app.basket.result

import kotlinx.serialization.Serializable

@Serializable
data class Perk(
    val id: String,
    val type: String,
    val name: String,
    val discount: Discount,
    val enabled: Boolean,
    val visualisation: Visualisation?
)
