/*
 * Names one chosen option and how many of it are wanted.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class BasketBodySingleItemOptionListOption(
    val optionId: String,
    val amount: Int,
) {
    companion object
}
