package app.ui.composables

/**
 * The order summary card's header: the business, whether the item rows are shown, how many items
 * and their rows, and the total text. Checkout starts from the empty header; order details builds
 * it from the order.
 */
data class OrderSummaryHeader(
    val businessName: String = "",
    val logo: String = "",
    val isExpanded: Boolean = false,
    val itemCount: Int = 0,
    val items: List<Any> = emptyList(),
    val total: String = "",
)
