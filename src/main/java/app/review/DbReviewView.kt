/*
 * Holds one review row with its author's display fields, its rating and string timestamps.
 */
package app.review

data class DbReviewView(
    val id: String,
    val businessId: String,
    val userName: String,
    val userAvatar: String,
    val text: String,
    val rating: Double,
    val createdAt: String,
    val updatedAt: String
)
