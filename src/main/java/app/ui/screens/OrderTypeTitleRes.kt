package app.ui.screens

import app.model.OrderType
import app.model.ui.titleRes

/** The string resource naming [orderType] ("Eat in", "Pick up", "Delivery"). */
fun titleResFor(orderType: OrderType): Int = orderType.titleRes()
