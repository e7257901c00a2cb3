/*
 * An immutable LinkRecord that holds a title, an icon URL and a coordinate pair, and whose
 * accessors return these fields.
 */
package app.cluster.ui

import app.model2.LinkRecord
import com.google.android.gms.maps.model.LatLng

data class PlacesClusterItemImpl(
    override val mapItemTitle: String,
    override val mapItemIconUrl: String,
    override val mapItemPosition: Pair<Double, Double>
) : LinkRecord {

    override fun position(): Pair<Double, Double> = mapItemPosition

    override fun title(): String = mapItemTitle

    override fun iconUrl(): String = mapItemIconUrl

    /**
     * Treats the first value of the pair as latitude and the second as longitude.
     */
    fun latLng(): LatLng {
        return LatLng(
            mapItemPosition.first,
            mapItemPosition.second
        )
    }
}
