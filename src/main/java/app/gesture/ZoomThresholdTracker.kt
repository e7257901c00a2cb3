/*
 * Accumulates pinch scale and pan across pointer events and reports when either one exceeds the
 * threshold; once that happens, every later call returns true.
 */
package app.gesture

import geometry.Offsets

import gestures.TransformGestures

import input.PointerEvent

class ZoomThresholdTracker(val threshold: Float) {
    var scaleFactor = 1f
    var thresholdReached = false
    var lastTimestamp = Offsets.ZERO

    fun isThresholdExceeded(event: PointerEvent): Boolean {
        if (thresholdReached) return true

        val curSpan = TransformGestures.centroidSize(event, true)
        val prevSpan = TransformGestures.centroidSize(event, false)

        // A zero span in either frame counts as no change, which avoids dividing by zero.
        val spanRatio = if (prevSpan == 0f || curSpan == 0f) 1f else curSpan / prevSpan
        scaleFactor *= spanRatio

        lastTimestamp = Offsets.plus(lastTimestamp, TransformGestures.pan(event))

        val span = TransformGestures.centroidSize(event, true)
        // Turns the zoom into span units, so a factor of 1.1 with a span of 200 gives 0.1 × 200 =
        // 20.
        val spanSinceStart = Math.abs(1 - scaleFactor) * span

        val timeSinceStart = Offsets.distance(lastTimestamp)
        thresholdReached = (spanSinceStart > threshold || timeSinceStart > threshold)
        return thresholdReached
    }

}
