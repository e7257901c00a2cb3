/*
 * Pairs a basket's free-text allergy and cooking-request notes, the same two text fields that
 * Basket carries.
 */
package app.basket.model

data class BasketNotes(val allergies: String,
                       val cookingRequests: String)
