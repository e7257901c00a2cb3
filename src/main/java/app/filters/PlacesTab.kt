package app.filters

/** The list of places a search fills (FeatureType) under the name RefreshPlacesCoroutine uses. */
typealias PlacesTab = FeatureType
