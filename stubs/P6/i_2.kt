// Thin adapter: P6.i_2 is an R8-merged bag (OBFUSCATED-MAP.md: gms.maps slot, "+BAG"); W(composer)
// is isSystemInDarkTheme(); C(value, min) is coerceAtLeast.
@file:Suppress("ClassName")

package P6

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import Y.MangledCalls

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(composer: Composer): Boolean {
        val dark: @Composable () -> Boolean = { isSystemInDarkTheme() }
        return (dark as (Composer, Int) -> Boolean)(composer, 0)
    }

    @JvmStatic
    fun C(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    @JvmStatic
    fun c(
        expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material.AndroidMenu_androidKt", "DropdownMenu", expanded, onDismissRequest, modifier,
            offset, scrollState, properties, content, composer, changed, default
        )
    }
}
