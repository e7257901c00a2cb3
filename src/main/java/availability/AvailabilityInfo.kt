package availability

/**
 * What the select-menu screen shows for one order type (the line of text, its colour, and whether
 * the type can be ordered): the menu item's availability, app.menu5.Availability, under the name
 * the select-menu view model uses.
 */
typealias AvailabilityInfo = app.menu5.Availability
