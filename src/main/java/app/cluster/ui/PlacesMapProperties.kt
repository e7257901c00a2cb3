/*
 * Holds an optional style resource id and a maximum zoom preference for the places map.
 */
package app.cluster.ui

data class PlacesMapProperties(
     val styleResource: Int?,
     val maxZoomPreference: Float,
)
