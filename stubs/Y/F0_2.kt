// Thin adapter: Y.F0_2 is an R8-merged bag of material3 functions (OBFUSCATED-MAP.md, "Y.F0_2");
// each member hands on to the real one.
@file:Suppress("ClassName")

package Y

import androidx.compose.runtime.Composer

object F0_2 {
    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content).
     * material3 has since added sheetGesturesEnabled after sheetMaxWidth: it takes its default, the
     * default bits above it move up by one, and the change flags start unknown (0).
     */
    @JvmStatic
    fun n(
        onDismissRequest: Any?, modifier: Any?, sheetState: Any?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int,
        changed1: Int, default: Int
    ) {
        val low = default and 0xF
        val mask = low or ((default and 0xF.inv()) shl 1) or 0x10
        MangledCalls.call(
            "androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet", onDismissRequest, modifier,
            sheetState, sheetMaxWidth, true, shape, containerColor, contentColor, tonalElevation, scrimColor,
            dragHandle, contentWindowInsets, properties, content, composer, 0, 0, mask
        )
    }
}
