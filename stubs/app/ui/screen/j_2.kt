// Thin adapter: app.ui.screen.j_2 is maps-compose's CameraPositionState (the stand-in in
// stubs/com/google/maps/android/compose); b(update, durationMs) is its animate.
@file:Suppress("ClassName")

package app.ui.screen

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

typealias j_2 = CameraPositionState

suspend fun CameraPositionState.b(update: CameraUpdate, durationMs: Int) = animate(update, durationMs)
