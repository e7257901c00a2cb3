/*
 * Links a user, award and perk to the instant the activation expires.
 */
package app.model2

import java.time.Instant

data class PerkActivation(
    val userId: String,
    val awardId: String,
    val perkId: String,
    val expirationTime: Instant,
)
