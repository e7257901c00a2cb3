/*
 * Fits the map camera to the given bounds with 150 pixels of padding, and does nothing when the
 * bounds are null. doneState is shared across runs. Its first false value makes the camera jump
 * instantly and then sets it to true, so every later call animates instead.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

internal class FitBoundsJob(
    private val bounds: LatLngBounds?,
    private val mapController: CameraPositionState,
    private val visibleState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (bounds == null || (bounds == null && !visibleState.value)) return

        val update = CameraUpdateFactory.newLatLngBounds(bounds, 150)
        // The first fit jumps straight to the bounds, later ones animate.
        if (!doneState.value) {
            mapController.move(update)
            doneState.value = true
        } else {
            mapController.animate(update, Int.MAX_VALUE)
        }
    }
}
