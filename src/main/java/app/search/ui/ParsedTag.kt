package app.search.ui

/** The command the location search sets when the permission is missing: ask for it. */
typealias ParsedTag = RequestLocationPermission
