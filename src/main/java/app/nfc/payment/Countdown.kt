package app.nfc.payment

import app.model2.LoyaltyData

/** A loyalty card's reward countdown: [ActiveCountdown] with the time left, or [InactiveCountdown]. */
sealed class Countdown {
    abstract val data: LoyaltyData
}
