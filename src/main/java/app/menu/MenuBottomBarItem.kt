package app.menu

/** One item of the menu screen's bottom bar: a category chip (MenuDetailsScreenState.bottomBarItems). */
typealias MenuBottomBarItem = app.food.MenuCategoryChipItemState
