package app.menu

/** The business-category repository (menurepo.MenuRepository.loadMenus) under the name PlacesSync uses. */
typealias MenuLoader = menurepo.MenuRepository
