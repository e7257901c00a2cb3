/*
 * Pairs the item states shown for the active menu and the active order function.
 */
package app.food

data class MenuDetailsFilterState(val activeMenuState: MenuDetailsFilterItemState,
                                  val activeOrderFunctionState: MenuDetailsFilterItemState)
