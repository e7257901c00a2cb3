package app.cluster.ui

import app.model2.LinkRecord
import com.google.android.gms.maps.model.LatLng

data class PlacesClusterItemImpl(
    val mapItemTitle: String,
    val mapItemIconUrl: String,
    val mapItemPosition: Pair<Double, Double>
) : LinkRecord {

    override fun position(): Pair<Double, Double> = mapItemPosition

    override fun title(): String = mapItemTitle

    override fun iconUrl(): String = mapItemIconUrl

    /**
     * first is latitude and second is longitude, the same pair that position() returns.
     */
    fun latLng(): LatLng {
        return LatLng(
            mapItemPosition.first,
            mapItemPosition.second
        )
    }
}
