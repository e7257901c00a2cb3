package compose

/** The view the map-and-list screen opens on ("extra_initial_view"): its map or its list. */
typealias InitialView = app.list.mode.MapAndListMode
