package app.menu.selector

import app.menu.Menu
import app.model.OrderType
import timeslot.Timeslot

/** What the user picked on the menu selector: the menu (its id and the loaded menu), the order type and the timeslot. */
data class MenuSelectorActionResults(
    val selectedMenuId: String?,
    val menu: Menu?,
    val selectedOrderFunction: OrderType?,
    val activeTimeslot: Timeslot?,
)
