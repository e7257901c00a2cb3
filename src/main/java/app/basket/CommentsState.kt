/*
 * Free-text comments for an order: allergies and cooking requests.
 */
package app.basket

data class CommentsState(
    val allergies: String,
    val cookingRequests: String
)
