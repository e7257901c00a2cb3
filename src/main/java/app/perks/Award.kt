/*
 * Holds one granted perk: its id, perk type, amount and optional merchant.
 */
package app.perks

import app.model2.PerkType

data class Award(
    val id: String,
    val perkType: PerkType,
    val amount: Int,
    val merchant: String?
)
