package app.model.ui

import app.model.OrderType
import com.jalbenia.tech.places.R

/** The string resource that names an order type on screen. */
fun OrderType.titleRes(): Int = when (this) {
    OrderType.EatIn -> R.string.order_type_eat_in
    OrderType.PickUp -> R.string.order_type_pick_up
    OrderType.Delivery -> R.string.order_type_delivery
    OrderType.Table -> R.string.order_type_table
}
