package app.orders

import app.model.OrderType

/** Ordering from the menu [orderId] with the order function [type]. */
data class OrderRequest(val type: OrderType, val orderId: String)
