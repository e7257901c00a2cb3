/*
 * Runs a nearby, filtered search for the query and ids around lat and lng through the owner's
 * config, with two fixed extra arguments.
 */
package app.business

class ForecastLoader(
    private val owner: DisplayConfigHolder,
    private val query: String,
    private val ids: List<String>,
    private val lat: Double,
    private val lng: Double
) {
    suspend fun fetch(): Any {
        return owner.config.fetchNearbyFiltered(
            query,
            ids,
            lat,
            lng,
            2.5899881103360003,
            6
        )
    }
}
