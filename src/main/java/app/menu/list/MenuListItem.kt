package app.menu.list

import app.food.FoodListItemUiState

/** A row of a menu's food list: a section header or a food. */
sealed interface MenuListItem

/** The header of a section of the list (a category's title). */
data class MenuListHeader(val title: String) : MenuListItem

/** A food of the list. */
data class MenuListFood(val food: FoodListItemUiState) : MenuListItem
