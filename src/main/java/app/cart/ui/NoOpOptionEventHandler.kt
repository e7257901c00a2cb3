/*
 * Supplies a shared option event handler that ignores both of its arguments.
 */
package app.cart.ui

object NoOpOptionEventHandler {
    val Instance: (AwardResponse, LabeledFlag) -> Unit = { _, _ -> }
}
