package app.orders

import app.data.config.ResourceText
import app.model.OrderStatus
import app.model.OrderType
import ordersdata.statusTextRes
import ordersdata.typeTextRes

/** The order-list rules FlowMapper (mode 8) reads: which orders are still running and their words. */
object OrderFormatting {
    /** An order is active until it is handed over, cancelled or archived. */
    fun isActive(status: OrderStatus): Boolean = status.ordinal <= OrderStatus.Ready.ordinal

    fun typeText(type: OrderType): ResourceText = ResourceText(typeTextRes(type))

    fun statusText(status: OrderStatus, businessName: String, type: OrderType): ResourceText =
        ResourceText(statusTextRes(status))
}
