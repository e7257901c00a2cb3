/*
 * Reads the add-to-basket navigation arguments from a SavedStateHandle by string key. A missing id
 * becomes an empty string and a missing availability flag becomes false. The order fun falls back
 * to PickUp when fromValue returns null. A missing preSelectedArgs stays null.
 */
package app.basket.args

import androidx.lifecycle.SavedStateHandle
import order.OrderFun
import preselect.PreSelectedArgs

/**
 * The private primary constructor leaves the SavedStateHandle constructor as the only way to build
 * this from outside.
 */
data class AddToBasketArgs private constructor(
    val businessId: String,
    val merchantId: String,
    val menuId: String,
    val foodId: String,
    val categoryId: String,
    val timeZone: String,
    val orderFun: OrderFun,
    val isAvailableByDefault: Boolean,
    val preSelectedArgs: PreSelectedArgs?
) {
    /**
     * Every key must match the one the navigation route stores, or the field silently takes its
     * fallback.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        businessId = savedStateHandle["arg-business-id"] ?: "",
        merchantId = savedStateHandle["arg-merchant-id"] ?: "",
        menuId = savedStateHandle["arg-menu-id"] ?: "",
        foodId = savedStateHandle["arg-food-id"] ?: "",
        categoryId = savedStateHandle["arg-category-id"] ?: "",
        timeZone = savedStateHandle["arg-timezone"] ?: "",
        orderFun = OrderFun.fromValue(savedStateHandle["arg-order-fun"] ?: "") ?: OrderFun.PickUp,
        isAvailableByDefault = savedStateHandle["arg-av-by-def"] ?: false,
        preSelectedArgs = savedStateHandle["pre-selected-args"]
    )
}
