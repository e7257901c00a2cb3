/*
 * Places the marker at a coordinate pair and moves the camera there, and returns at once if there
 * is no position. The first call uses duration 1 and then sets initialized and ready to true, so
 * later calls use 500.
 */
package app.cluster.ui

import S7.b_2
import androidx.compose.runtime.MutableState as W_2
import app.ui.screen.j_2
import app.ui.screen.b
import app.ui.screen.n0_2
import com.google.android.gms.maps.model.LatLng
import fi.B_2

class CameraMoveUpdater(
    val position: Pair<Double, Double>?,
    val markerController: n0_2,
    val cameraController: j_2,
    val initialized: W_2<Boolean>,
    val ready: W_2<Boolean>
) : suspend (B_2) -> Unit {

    override suspend operator fun invoke(scope: B_2) {
        val pos = position ?: return

        val latLng = LatLng(pos.first, pos.second)
        markerController.b(latLng)
        val cameraUpdate = b_2.B(latLng)
        // initialized is read here, before it is set below, so only the first move gets the short
        // duration.
        val duration = if (initialized.value) 500 else 1
        cameraController.b(cameraUpdate, duration)

        if (!initialized.value) {
            initialized.value = true
            ready.value = true
        }
    }
}
