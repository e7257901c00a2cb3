package app.variant

/** The build variant (flavor.AppVariant) under the name PlacesSync uses. */
typealias AppVariant = flavor.AppVariant
