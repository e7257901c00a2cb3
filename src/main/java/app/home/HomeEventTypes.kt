package app.home

/** A place of the home list that "show all" hands to the map-and-list screen. */
typealias Place = Place2

/** The address in use that the map-and-list screen opens around. */
typealias Address = app.model2.AddressEntity
