/*
 * Calls b with the target only when the target is non-null and differs from a's current value, so
 * an unchanged target does nothing.
 */
package app.map

import app.ui.screen.n0_2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class CenterUpdateJob(
    private val target: LatLng?,
    private val cameraState: n0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (target != null && cameraState.a.value != target) {
            cameraState.b(target)
        }
    }
}
