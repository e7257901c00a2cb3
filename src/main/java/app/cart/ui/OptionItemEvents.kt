/*
 * Carries the callback OptionItem calls, with LabeledFlag.Toggle, whenever an option row is
 * clicked.
 */
package app.cart.ui

data class OptionItemEvents(
    val onToggled: (Option, LabeledFlag) -> Unit,
)
