package app.ui.compose2

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the modal sheet's offset from the top of the screen. Each offset goes to
 * offsetCallback; while the screen behind may shrink (scaleBehind), its scale follows the sheet:
 * 1 while the sheet is down, and as the sheet rises to topPadding the screen shrinks about its
 * centre until its top edge sits topPadding below the screen top.
 */
class SheetOffsetFlowCollector(
    private val scaleBehind: Boolean,
    private val topPadding: Float,
    private val screenHeight: Float,
    private val offsetCallback: Function1<Any, Unit>,
    private val scale: MutableFloatState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val offset = (value as Number).toFloat()
        offsetCallback(offset)
        if (scaleBehind && screenHeight > topPadding) {
            val down = ((offset - topPadding) / (screenHeight - topPadding)).coerceIn(0f, 1f)
            scale.floatValue = 1f - (1f - down) * 2f * topPadding / screenHeight
        }
    }
}
