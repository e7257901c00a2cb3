/*
 * Describes a perk by its type, name and enabled flag, with an optional discount and optional
 * visual styling.
 */
package app.perks

import app.model2.PerkType

data class Perk(
    val id: String,
    val type: PerkType,
    val name: String,
    val discount: Discount?,
    val enabled: kotlin.Boolean,
    val visualisation: Visualisation?
)
