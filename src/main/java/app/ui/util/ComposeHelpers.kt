package app.ui.util

import app.data.config.UiText
import app.model.OrderStatus
import app.model.OrderType
import app.orders.OrderFormatting

/** Texts the order screens build. */
object ComposeHelpers {
    /** The words for an order's status (OrderFormatting.statusText; the place and the type go unused there). */
    fun errorMessage(status: OrderStatus, businessName: String, type: OrderType): UiText = OrderFormatting.statusText(status, businessName, type)
}
