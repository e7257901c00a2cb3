/*
 * Idle reward state with an amount and an error message, printed with the short name Idle.
 */
package app.reward2

data class IdleState(
    val amountForUse: String,
    val errorMessage: String,
) : RewardState {
    override fun toString(): String = "Idle(amountForUse=$amountForUse, errorMessage=$errorMessage)"
}
