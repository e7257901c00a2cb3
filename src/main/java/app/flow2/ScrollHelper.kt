package app.flow2

import androidx.compose.foundation.gestures.animateScrollBy
import app.list.ItemState

/** Animated scrolling of a list by a distance. */
object ScrollHelper {
    suspend fun animateScrollBy(state: ItemState, value: Float) {
        state.animateScrollBy(value)
    }
}
