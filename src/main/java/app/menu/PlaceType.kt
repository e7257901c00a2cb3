package app.menu

/** A menu's type under the name the menu DAO (OptionDao) gives it: Na, Catering or Customer. */
typealias PlaceType = LineCategory
