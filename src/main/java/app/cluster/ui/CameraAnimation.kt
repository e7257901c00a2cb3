/*
 * Moves the map camera to a coordinate pair when asked, passing a duration of 500 when the
 * long-duration state is true and 1 otherwise.
 */
package app.cluster.ui

import S7.b_2
import androidx.compose.runtime.MutableState as W_2
import app.ui.screen.j_2
import app.ui.screen.b
import com.google.android.gms.maps.model.LatLng
import fi.B_2

class CameraAnimation(
    val shouldAnimate: Boolean,
    val position: Pair<Double, Double>?,
    val cameraController: j_2,
    val useLongDuration: W_2<Boolean>
) : suspend (B_2) -> Unit {

    override suspend operator fun invoke(scope: B_2) {
        // If the flag is false or no position is given, the call returns without touching the
        // camera.
        if (shouldAnimate && position != null) {
            val latLng = LatLng(
                position.first,
                position.second
            )
            // The pair's first value is latitude and the second is longitude.
            val target = b_2.B(latLng)
            val durationMs = if (useLongDuration.value) 500 else 1
            cameraController.b(target, durationMs)
        }
    }
}
