package app.menu.items

import app.model.OrderType

/**
 * Both fields are nullable; a null order type is ignored on pick-up.
 */
data class UserActions(
    @JvmField val selectedOrderFun: OrderType?,
    val selectedMenuId: String?,
) {
    companion object {
        /** copy() as the compiled select-menu code calls it: a set bit of [defaults] keeps that field (bit 0 the order type, bit 1 the menu id). */
        @JvmStatic
        fun copy(actions: UserActions, selectedOrderFun: OrderType?, selectedMenuId: String?, defaults: Int): UserActions =
            actions.copy(
                selectedOrderFun = if (defaults and 1 != 0) actions.selectedOrderFun else selectedOrderFun,
                selectedMenuId = if (defaults and 2 != 0) actions.selectedMenuId else selectedMenuId,
            )
    }
}
