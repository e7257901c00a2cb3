package app.ui.util

import app.data.config.ResourceText
import app.data.config.UiText
import app.model.OrderStatus
import app.model.OrderType
import ordersdata.statusTextRes

/** Texts the order screens build. */
object ComposeHelpers {
    /** The words for where an order of [type] at [businessName] stands ([status]). */
    fun errorMessage(status: OrderStatus, businessName: String, type: OrderType): UiText = ResourceText(statusTextRes(status))
}
