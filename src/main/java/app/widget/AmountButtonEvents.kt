package app.widget

/**
 * Holds the minus and plus click handlers of the amount buttons.
 */
data class AmountButtonEvents(val onMinus: () -> Unit, val onPlus: () -> Unit)
