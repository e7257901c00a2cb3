package Dc

import app.checkout.payment.PaymentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The payment screen's sources as PaymentViewModel reads them (kinds 8 and 9 of
 * app.home.SwitchingFlow, whose mapping collectors sit in a merged file): each value stamped with
 * the time it arrived, so the screen can tell whether the payment or the order check spoke last.
 */
@Suppress("FunctionName")
fun <T> SwitchingFlow(upstream: Flow<T>, kind: Int): Flow<PaymentSnapshot<T>> =
    upstream.map { PaymentSnapshot(System.nanoTime(), it) }
