package app.list.mode

/** How the map-and-list screen opens ("mode"): on the map or on the list. */
enum class MapAndListMode { Map, List }
