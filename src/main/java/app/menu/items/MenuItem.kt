package app.menu.items

/** The row of one menu on the select-menu screen, as MenuItemBuilder builds it. */
typealias MenuItem = app.menu5.MenuItemUiState
