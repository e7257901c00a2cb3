/*
 * Timer reward state holding the time left, the loyalty card state and the amount for use.
 */
package app.reward2

import loyalty.LoyaltyCardUiState

data class TimerState(
    val left: String,
    val cardState: LoyaltyCardUiState,
    val amountForUse: String,
) : RewardState {
    /**
     * Prints the short name Timer instead of the class name.
     */
    override fun toString(): String = "Timer(left=$left, cardState=$cardState, amountForUse=$amountForUse)"
}
