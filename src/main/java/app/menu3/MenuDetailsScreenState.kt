/*
 * Holds the data the menu details screen renders, from the menu and title to the basket, filter
 * and bottom bar states.
 */
package app.menu3

import app.basket2.PriceState
import app.data.config.UiText
import app.food.MenuCategoryChipItemState
import app.menu.Menu
import app.food.MenuDetailsFilterState

/**
 * menu and bottomBarItems stay null until loaded, and the content renderer substitutes an empty id
 * and an empty list for them.
 */
data class MenuDetailsScreenState(
    val menu: Menu?,
    val topBarTitle: UiText,
    val filterState: MenuDetailsFilterState,
    val basketButtonState: PriceState,
    val bottomBarItems: List<MenuCategoryChipItemState>?,
    val selectedBottomBarItemIndex: Int,
    val currencyCode: String,
    val isMenuAvailable: Boolean,
    val timeZone: String,
    val businessId: String
) {
    /** Nothing loaded yet: no menu, no title, no basket. */
    constructor() : this(null, app.data.config.DynamicString(""), MenuDetailsFilterState(app.food.MenuDetailsFilterItemState(), app.food.MenuDetailsFilterItemState()),
        app.basket2.AbsentPrice(""), null, 0, "", false, "", "")
}
