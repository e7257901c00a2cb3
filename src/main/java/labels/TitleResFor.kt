package labels

import app.model.OrderType
import app.model.ui.titleRes

/** The string resource that names an order type on screen. */
fun titleResFor(type: OrderType): Int = type.titleRes()
