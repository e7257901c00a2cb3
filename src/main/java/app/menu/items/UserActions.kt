package app.menu.items

import app.model.OrderType

/**
 * Both fields are nullable; a null order type is ignored on pick-up.
 */
internal data class UserActions(
    val selectedOrderFun: OrderType?,
    val selectedMenuId: String?,
)
