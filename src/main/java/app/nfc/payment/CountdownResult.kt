package app.nfc.payment

/** An outcome with an error of type L or a value of type R, as CardPaymentService hands back. */
sealed interface Either<out L, out R>

/** What submitting an NFC tap gives: CountdownSuccess, or CountdownError with the message to show. */
sealed interface CountdownResult : Either<String, Unit>

/** The tap was accepted and the user's awards were refreshed. */
data object CountdownSuccess : CountdownResult
