/*
 * Click callback that forwards the entry's result to onEvent. Variants 0 and 1 pass it as is; any
 * other variant wraps it in a ResultEvent first.
 */
package payment.ui

import events.ResultEvent
import methods.PaymentMethodEntry

internal class ContentLambda(
    private val onEvent: (Any?) -> Unit,
    private val entry: PaymentMethodEntry,
    private val variant: Int,
) : () -> Unit {
    override fun invoke(): Unit =
        when (variant) {
            0 -> onEvent(entry.result)
            1 -> onEvent(entry.result)
            else -> onEvent(ResultEvent(entry.result))
        }
}
