/*
 * Immutable snapshot of one cashback offer's amount, percentage and id.
 */
package app.cashback2

internal data class CashbackState(
    val displayAmount: String,
    val amount: Int,
    val cashbackPercentage: Int,
    val id: String,
)
