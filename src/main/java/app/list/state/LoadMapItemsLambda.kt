/*
 * Turns loaded BusinessData into LoadedMapItems. Each category becomes a CategoryUiItem that shows
 * its emoji as text. The measurement system is resolved from the view model's preferences, using
 * the selected location's coordinates, the request and the data.
 */
package app.list.state

import app.location.LocationState
import app.model2.BusinessData
import app.models.BusinessRequest
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import ii.F0_2

class LoadMapItemsLambda(
    val viewModel: MapAndListViewModel,
    val request: BusinessRequest
) : suspend (BusinessData) -> LoadedMapItems {

    override suspend fun invoke(data: BusinessData): LoadedMapItems {
        val categoryItems = data.categories.map { category ->
            val id = category.id
            val emoji = category.emoji.toString()
            CategoryUiItem(id, emoji, category.name)
        }
        val mapAndListViewModel = viewModel
        val preferences = mapAndListViewModel.preferences
        // Reads the location that selectedLocationFlow holds at the moment of the call; the casts
        // throw if that value is not a LocationState.
        val coordinates = ((mapAndListViewModel.selectedLocationFlow.e as F0_2).value as LocationState).coordinates
        val measurementSystem = preferences.resolveMeasurementSystem(coordinates, request, data)
        return LoadedMapItems(measurementSystem, categoryItems)
    }
}
