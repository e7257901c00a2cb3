package util

/**
 * The key under which pages of businesses and their filter options are stored for a location
 * (lat_lng_id, location_id): the latitude and longitude of the pair, joined by a comma.
 */
object KeyFormatter {
    @JvmStatic
    fun format(latLng: Pair<*, *>): String = "${latLng.first},${latLng.second}"
}
