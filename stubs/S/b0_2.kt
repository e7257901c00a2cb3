// Thin adapter: S.b0_2 is material's ColorsKt. a is LocalColors; d and c are lightColors and
// darkColors in the form R8 left them: eight colours (primary, secondary, background, surface,
// error, onPrimary, onSecondary, onBackground) and the default mask, whose set bits mark the
// defaulted ones (passed as 0).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object b0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Colors> = androidx.compose.material.LocalColors

    @JvmStatic
    fun d(
        primary: Long, secondary: Long, background: Long, surface: Long, error: Long, onPrimary: Long,
        onSecondary: Long, onBackground: Long, mask: Int
    ): Colors {
        val defaults = lightColors()
        return lightColors(
            primary = Color(primary.toULong()), secondary = Color(secondary.toULong()),
            background = Color(background.toULong()), surface = Color(surface.toULong()),
            error = if (error == 0L) defaults.error else Color(error.toULong()),
            onPrimary = Color(onPrimary.toULong()), onSecondary = Color(onSecondary.toULong()),
            onBackground = if (onBackground == 0L) defaults.onBackground else Color(onBackground.toULong())
        )
    }

    @JvmStatic
    fun c(
        primary: Long, secondary: Long, background: Long, surface: Long, error: Long, onPrimary: Long,
        onSecondary: Long, onBackground: Long, mask: Int
    ): Colors {
        val defaults = darkColors()
        return darkColors(
            primary = Color(primary.toULong()), secondary = Color(secondary.toULong()),
            background = Color(background.toULong()), surface = Color(surface.toULong()),
            error = if (error == 0L) defaults.error else Color(error.toULong()),
            onPrimary = Color(onPrimary.toULong()), onSecondary = Color(onSecondary.toULong()),
            onBackground = if (onBackground == 0L) defaults.onBackground else Color(onBackground.toULong())
        )
    }
}
