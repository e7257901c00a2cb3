/*
 * Serializable award id and integer amount, kept in a basket's awards list.
 */
package app.basket4

import kotlinx.serialization.Serializable

@Serializable
data class Award(
    val id: String,
    val amount: Int,
)
