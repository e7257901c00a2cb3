/*
 * Pairs a user's cashback amount as an Int with its display string.
 */
package app.model2

data class UserCashback(
    val userId: String,
    val amountFormatted: String,
    val amount: Int
)
