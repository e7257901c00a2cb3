/*
 * Location state carrying a nullable LatLng position for the map.
 */
package app.search.ui

import com.google.android.gms.maps.model.LatLng

data class OpenMap(val latLng: LatLng?) : LocationState
