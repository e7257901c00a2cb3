// Maps rendering stand-in (GUIDE §5): maps-compose's CameraPositionState is not served here and the
// map itself is a renderer, so this state only keeps the camera updates the app's code hands it
// (the last one moved to or animated to), for the plain map surface and the app's camera logic.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate

class CameraPositionState {
    /** The last camera update applied; null until the app moves the camera. */
    var lastUpdate: CameraUpdate? by mutableStateOf(null)
        private set

    /** Whether the last update was animated (false when it jumped). */
    var isAnimated: Boolean by mutableStateOf(false)
        private set

    fun move(update: CameraUpdate) {
        lastUpdate = update
        isAnimated = false
    }

    suspend fun animate(update: CameraUpdate, durationMs: Int) {
        lastUpdate = update
        isAnimated = true
    }
}
