// Thin adapter: Y.J_2 is material3's BottomSheetDefaults; `a` is its instance and a(...) there is
// DragHandle(modifier, width, height, shape, color) with the composer, flags and default mask.
@file:Suppress("ClassName")

package Y

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer

class J_2 private constructor() {
    fun a(
        modifier: Any?, width: Float, height: Float, shape: Any?, color: Long, composer: Composer, changed: Int,
        default: Int
    ) {
        MangledCalls.callOn(
            BottomSheetDefaults, "androidx.compose.material3.BottomSheetDefaults", "DragHandle", modifier, width,
            height, shape, color, composer, changed, default
        )
    }

    companion object {
        @JvmField
        val a = J_2()
    }
}
