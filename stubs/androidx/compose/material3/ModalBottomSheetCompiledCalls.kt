// Thin adapter: material3's ModalBottomSheet and rememberModalBottomSheetState in compiled form
// (colours and sizes as raw values, composer, change flags and default mask last: a set mask bit
// takes the parameter's default); each hands on to material3's own call.
@file:JvmName("ModalBottomSheetCompiledCalls")
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.material3

import Y.invokeComposable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

private fun set(mask: Int, bit: Int) = mask and (1 shl bit) == 0

@OptIn(ExperimentalMaterial3Api::class)
fun ModalBottomSheet(
    onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Shape?,
    containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: Any?,
    properties: Any?, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, changed1: Int, mask: Int
) = invokeComposable(composer) {
    val state = if (set(mask, 2) && sheetState != null) sheetState else rememberModalBottomSheetState()
    val container = if (set(mask, 5)) Color(containerColor.toULong()) else BottomSheetDefaults.ContainerColor
    // windowInsets and properties are taken but never passed on, so the library's defaults always
    // serve for them, unlike the library call, which uses the values given; changed and changed1
    // are not used either.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = if (set(mask, 1)) modifier ?: Modifier else Modifier,
        sheetState = state,
        sheetMaxWidth = if (set(mask, 3)) Dp(sheetMaxWidth) else BottomSheetDefaults.SheetMaxWidth,
        shape = if (set(mask, 4) && shape != null) shape else BottomSheetDefaults.ExpandedShape,
        containerColor = container,
        contentColor = if (set(mask, 6)) Color(contentColor.toULong()) else contentColorFor(container),
        tonalElevation = if (set(mask, 7)) Dp(tonalElevation) else 0.dpValue(),
        scrimColor = if (set(mask, 8)) Color(scrimColor.toULong()) else BottomSheetDefaults.ScrimColor,
        dragHandle = if (set(mask, 9)) dragHandle as (@Composable () -> Unit)? else ({ BottomSheetDefaults.DragHandle() }),
    ) { content(this, currentComposer, 6) }
}

private fun Int.dpValue() = Dp(toFloat())

@OptIn(ExperimentalMaterial3Api::class)
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, mask: Int): SheetState {
    val state: @Composable () -> SheetState = { rememberModalBottomSheetState(if (mask and 1 != 0) false else skipPartiallyExpanded) }
    return (state as (Composer, Int) -> SheetState)(composer, 0)
}
