package app.nfc.payment

import java.time.Duration
import app.model2.LoyaltyData

/**
 * Represents a running countdown with the time left.
 */
data class ActiveCountdown public constructor(
    override val data: LoyaltyData,
    public val timeLeft: Duration,
    public val formattedTimeLeft: String
) : Countdown() {
    /**
     * Overrides the generated toString to print as Active; equality stays generated.
     */
    override fun toString(): String = "Active(data=$data, timeLeft=$timeLeft, formattedTimeLeft=$formattedTimeLeft)"
}
