package cashback.widget

/**
 * Callbacks for the toggle row and the two options.
 */
data class CashbackWidgetEvents(
    val onToggle: (Boolean) -> Unit,
    val onMaxClicked: () -> Unit,
    val onCustomClicked: () -> Unit
)
