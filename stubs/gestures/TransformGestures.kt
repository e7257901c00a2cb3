// Adapter: gestures.TransformGestures stands for androidx.compose.foundation.gestures'
// TransformGestureDetectorKt (calculateCentroidSize, calculatePan).
package gestures

import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

object TransformGestures {
    fun centroidSize(event: PointerEvent, useCurrent: Boolean): Float = event.calculateCentroidSize(useCurrent)
    fun pan(event: PointerEvent): Offset = event.calculatePan()
}
