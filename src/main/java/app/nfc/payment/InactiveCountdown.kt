package app.nfc.payment

import app.model2.LoyaltyData

/**
 * Represents a state without a running countdown.
 */
data class InactiveCountdown public constructor(override val data: LoyaltyData) : Countdown() {
    /**
     * Prints as Inactive; equality and copy still come from the data class.
     */
    override fun toString(): String = "Inactive(data=$data)"
}
