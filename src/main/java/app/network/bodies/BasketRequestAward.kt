/*
 * Carries an award id, its amount and a user id.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class BasketRequestAward(
    val awardId: String,
    val amount: Int,
    val userId: String,
) {
    companion object
}
