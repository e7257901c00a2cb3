package app.menu3

import app.menu.MenuBottomBarItem

import app.food.FoodListItemEvents
import app.food.MenuDetailsFilterEvents
import app.food.MenuDetailsTopBarEvents

/** Callbacks for the menu-details screen. */
data class MenuDetailsScreenEvents(
    val topBarEvents: MenuDetailsTopBarEvents,
    val filterEvents: MenuDetailsFilterEvents,
    val foodListItemEvents: FoodListItemEvents,
    val onBottomBarItemClicked: (bottomBarItem: MenuBottomBarItem) -> Unit,
    val onOpenBasket: () -> Unit,
    val onSearchTermChanged: (term: String) -> Unit,
) {
    /** The dish rows' events, under the name the screen's lists use. */
    val itemEvents: FoodListItemEvents get() = foodListItemEvents
}
