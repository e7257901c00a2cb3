/*
 * Pairs processed map items with optional LatLngBounds; data-class equality compares both.
 */
package app.list.state

import com.google.android.gms.maps.model.LatLngBounds

data class ProcessedBusinessItemsResult(
    val mapItems: ArrayList<Any?>,
    val latLngBounds: LatLngBounds?
)
