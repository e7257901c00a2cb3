package app.checkout.payment

/**
 * A value of one of the payment screen's sources with the time it arrived (System.nanoTime), so
 * the screen can tell which source spoke last.
 */
data class PaymentSnapshot<T>(val time: Long, val value: T) {
    /** The value, under the name the payment screen's selectors read. */
    val data: T get() = value
}
