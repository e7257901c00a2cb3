/*
 * Maps each place through networkMonitor.formatDistance with a fixed origin and measurement
 * system, returning that result instead of the Place.
 */
package app.home

import app.model2.MeasurementSystem
import app.model2.Place
import com.jalbenia.tech.home.HomeScreenViewModel

class PlacesFetchLambda(
    private val viewModel: HomeScreenViewModel,
    private val location: Pair<Double, Double>,
    private val filter: MeasurementSystem
) : suspend (Place) -> Any {
    override suspend fun invoke(place: Place): Any {
        return viewModel.networkMonitor.formatDistance(location, filter, place)
    }
}
