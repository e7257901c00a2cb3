package app.nfc.payment

/**
 * Represents a countdown failure.
 *
 * @property message Error message.
 */
data class CountdownError public constructor(public val message: String) : CountdownResult {
    /**
     * Prints as Error, like ErrorResult and ApiFailure.
     */
    override fun toString(): String = "Error(message=$message)"
}
