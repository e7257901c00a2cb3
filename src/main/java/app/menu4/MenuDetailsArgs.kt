/*
 * Gathers the menu detail screen's arguments into one typed object, built either from a
 * SavedStateHandle or directly from MenuDetailActivityArgs, where the time-slot flag is always
 * true.
 */
package app.menu4

import androidx.lifecycle.SavedStateHandle
import app.menu3.MenuDetailActivityArgs
import app.model.OrderType

/**
 * A wrapper class handy in exposing arguments from a [SavedStateHandle].
 */
internal data class MenuDetailsArgs(
    val businessId: String,
    val merchantId: String,
    val menuId: String,
    val isTimeSlotAvailable: Boolean,
    val orderFunction: OrderType,
    val activityArgs: MenuDetailActivityArgs?
) {
    /**
     * Reads each value by its string key: a missing id becomes an empty string and a missing
     * time-slot flag becomes true, but "arg-order-fun" must hold the exact name of an OrderType
     * constant for valueOf.
     */
    constructor(
        savedStateHandle: SavedStateHandle
    ) : this(
        businessId = savedStateHandle["arg-business-id"] ?: "",
        merchantId = savedStateHandle["arg-merchant-id"] ?: "",
        menuId = savedStateHandle["arg-menu-id"] ?: "",
        isTimeSlotAvailable = savedStateHandle["arg-time-slot-available"] ?: true,
        orderFunction = OrderType.valueOf(savedStateHandle["arg-order-fun"] ?: ""),
        activityArgs = savedStateHandle["args"]
    )

    /** The arguments MenuDetailsActivity is started with (its "args" extra). */
    constructor(activityArgs: MenuDetailActivityArgs) : this(
        activityArgs.businessId, activityArgs.merchantId, activityArgs.menuId, true, activityArgs.orderFunction, activityArgs,
    )
}
