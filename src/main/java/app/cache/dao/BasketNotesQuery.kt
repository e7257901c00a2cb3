/*
 * Holds the allergy text and cooking requests for a basket.
 */
package app.cache.dao

data class BasketNotesQuery(
    val allergies: String,
    val cookingRequests: String
)
