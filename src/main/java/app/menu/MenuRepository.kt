package app.menu

/**
 * The menus repository under the name the food pager's view model imports: one class, the built
 * app.menus.MenuRepository (its stored menus, categories and foods).
 */
typealias MenuRepository = app.menus.MenuRepository
