/*
 * Groups an award, perk, activation and merchant, any of which may be null.
 */
package app.model2

import app.perks.Award
import app.perks.Perk

data class LoyaltyData(
    val award: Award?,
    val perk: Perk?,
    val activation: PerkActivation?,
    val merchant: Merchant?,
)
