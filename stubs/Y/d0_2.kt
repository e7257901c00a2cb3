// Thin adapter: Y.d0_2 is material3's ColorSchemeKt; c(...) is darkColorScheme and f(...) is
// lightColorScheme, each given as the compiled-form code passes them: the colours
// (primary .. scrim, in material3's parameter order) and last the mask of those left at their
// defaults.
@file:Suppress("ClassName")

package Y

import androidx.compose.material3.ColorScheme

object d0_2 {
    @JvmStatic
    fun c(vararg colorsAndMask: Long): ColorScheme = scheme("darkColorScheme", colorsAndMask)

    @JvmStatic
    fun f(vararg colorsAndMask: Long): ColorScheme = scheme("lightColorScheme", colorsAndMask)

    // material3's 29-colour form; a colour given past the 29th has no slot there.
    private fun scheme(name: String, colorsAndMask: LongArray): ColorScheme {
        val colors = colorsAndMask.take(29).map { it as Any? }.toTypedArray()
        return MangledCalls.call(
            "androidx.compose.material3.ColorSchemeKt", name, *colors, colorsAndMask.last().toInt(), null
        ) as ColorScheme
    }
}
