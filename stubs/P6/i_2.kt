// Thin adapter: P6.i_2 is an R8-merged bag (OBFUSCATED-MAP.md: gms.maps slot, "+BAG"); W(composer)
// is isSystemInDarkTheme(); C(value, min) is coerceAtLeast.
@file:Suppress("ClassName")

package P6

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(composer: Composer): Boolean {
        val dark: @Composable () -> Boolean = { isSystemInDarkTheme() }
        return (dark as (Composer, Int) -> Boolean)(composer, 0)
    }

    @JvmStatic
    fun C(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
}
