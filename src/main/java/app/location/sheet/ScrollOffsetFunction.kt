/*
 * Holds a function object whose behaviour is fixed by kind at construction. Kinds 0 and 1 return
 * an IntOffset with x 0 and y taken from the int state. Every other kind stores a measured
 * IntSize's width into that state and returns Unit.
 */
package app.location.sheet

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class ScrollOffsetFunction(private val scrollState: MutableIntState, private val kind: Int) : (Any) -> Any
{
    override fun invoke(`object`: Any): Any = when (kind)
    {
        0 -> IntOffset(0, scrollState.intValue)
        1 -> IntOffset(0, scrollState.intValue)
        else -> {
            // Stores the measured width
            scrollState.intValue = (`object` as IntSize).width
            Unit
        }
    }
}
