package app.search.ui

/**
 * latLng is nullable, so handlers must cope with no position given.
 */
data class OpenMap(val latLng: LatLng?) : LocationState
