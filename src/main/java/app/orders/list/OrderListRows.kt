package app.orders.list

import app.data.config.ResourceText

/** The rows FlowMapper (mode 8) builds for the order list: orders, with a divider before the past ones. */
sealed interface OrderProgress

/** Progress step 0..4 of an active order. */
data class OrderProgressStep(val step: Int) : OrderProgress

/** A past order shows no progress. */
object NoOrderProgress : OrderProgress

/** Separates the active orders from the past ones. */
object OrderDivider

data class OrderItem(
    val id: String,
    val businessId: String,
    val title: String,
    val subtitle: String,
    val typeText: ResourceText,
    val price: String,
    val statusText: ResourceText,
    val number: String,
    val progress: OrderProgress,
    val statusLabel: ResourceText,
    val date: String,
)
