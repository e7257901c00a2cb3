/*
 * Runs an address lookup each time the camera target has emitted nothing new for 500 ms.
 */
package app.location.sheet

import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

/** Debounced address lookup for the camera target. */
@OptIn(FlowPreview::class)
suspend fun LocationSinglePaneViewModel.delayedLoad() {
    // collectLatest cancels a lookup that is still running when newer coordinates arrive.
    cameraTarget
        .map { target -> toCoordinates(target) }
        .debounce(500L)
        .collectLatest { coordinates -> fetchLocationSuspend(coordinates) }
}
