/*
 * Maps one sheet offset to a clamped scroll position and a displayed offset, and writes both into
 * shared Compose states.
 */
package app.location.sheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

suspend fun sheetDragSuspend(
    value: Float,
    newOffsetRef: Ref.FloatRef,
    scrollState: MutableIntState,
    maxOffset: MutableFloatState,
    collapsedHeight: MutableFloatState,
    currentOffset: MutableFloatState
) {
    scrollState.intValue = value.toInt()
    // Scroll is capped at maxOffset minus collapsedHeight: with 800 and 200, a value of 700 gives
    // scroll 600.
    if (scrollState.intValue.toFloat() > maxOffset.floatValue - collapsedHeight.floatValue) {
        scrollState.intValue = (maxOffset.floatValue - collapsedHeight.floatValue).toInt()
    }
    newOffsetRef.element = maxOffset.floatValue - value
    // The offset is floored at collapsedHeight: 800 minus 700 is 100, which is raised to 200.
    if (newOffsetRef.element <= collapsedHeight.floatValue) {
        newOffsetRef.element = collapsedHeight.floatValue
    }
    if (currentOffset.floatValue != newOffsetRef.element) {
        currentOffset.floatValue = newOffsetRef.element
    }
}
