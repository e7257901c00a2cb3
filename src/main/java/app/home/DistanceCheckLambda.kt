package app.home

import app.model2.DistanceUnit
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.location.currentLocation
import app.location.reverseGeocode

/**
 * Checks the distance between the active location and the device location.
 * If onboarding is completed and the device is at least 50 m away, the address
 * of the device location is looked up and saved.
 */
class DistanceCheckLambda(
    private val viewModel: HomeScreenViewModel
) : suspend (CoroutineScope) -> Unit? {
    /** The form PagingRefreshLambda builds (with the completion it doesn't need). */
    constructor(viewModel: HomeScreenViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Returns null only when screen state is missing. Every other exit returns Unit.
        val settings = viewModel.screenState.value ?: return null
        if (!settings.isOnboardingCompleted) return Unit
        val actual = viewModel.locationProvider.currentLocation() ?: return Unit
        val actualLatLng = Pair(actual.lat, actual.lng)

        val dist = viewModel.distanceRepository.now(
            DistanceUnit.Meters,
            actualLatLng,
            settings.mellaLix
        )
        // A null distance skips the lookup. The 50 m limit is inclusive, so exactly 50 m triggers
        // it.
        if (dist != null && dist >= 50) {
            // If reverse geocoding returns null, nothing is saved.
            val addr = viewModel.geocodingRepository.geocoder.reverseGeocode(actualLatLng.first, actualLatLng.second) ?: return Unit
            viewModel.permissionChecker.saveAddresses(addr, true)
        }
        return Unit
    }
}
