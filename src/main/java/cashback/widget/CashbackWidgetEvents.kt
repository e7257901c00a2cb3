package cashback.widget

/**
 * Callbacks for the toggle row and the two options.
 */
data class CashbackWidgetEvents(
    val onToggle: (Boolean) -> Unit,
    val onMaxClicked: () -> Unit,
    val onCustomClicked: () -> Unit
)

/** The cashback widget's events under the checkout screen's names: the switch, the whole balance (null amount), the custom amount. */
fun CashbackWidgetEvents(onFieldChanged: (Boolean) -> Unit, onFeedbackSelected: (Int?) -> Unit, onOpenDetails: () -> Unit): CashbackWidgetEvents =
    CashbackWidgetEvents(onToggle = onFieldChanged, onMaxClicked = { onFeedbackSelected(null) }, onCustomClicked = onOpenDetails)
