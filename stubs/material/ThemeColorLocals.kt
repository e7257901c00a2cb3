// Thin adapter: material.ThemeColorLocals holds material's LocalColors (colors).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal

object ThemeColorLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<Colors> = androidx.compose.material.LocalColors
}
