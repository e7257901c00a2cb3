package compose

/** The map-and-list screen's view (map or list), as the navigation actions name it. */
typealias MapListMode = app.list.mode.MapAndListMode
