package app.menu.selector

import app.model.OrderType
import app.model2.Business
import app.model2.orderFunctions
import result.DataState
import timeslot.Timeslot

/** The menu selector's screen state: the place, the user's picks and the place's timeslots as they load. */
data class MenuSelectorUiState(
    val enabled: Boolean,
    val timeSlots: List<Timeslot>,
    val businessName: String = "",
    val selection: MenuSelectorActionResults? = null,
    val timeslots: DataState<*>? = null,
    val business: Business? = null,
) {
    /** The order functions the place offers (none until the place is stored). */
    val orderFunctions: List<OrderType>
        get() = business?.orderFunctions.orEmpty()

    /** The order function the user picked, if any. */
    val selectedOrderTypeUiState: OrderType? get() = selection?.selectedOrderFunction
}
