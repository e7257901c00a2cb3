// Thin adapter: c1.n_2 is androidx.compose.ui.unit.TextUnit in compiled form (its packed Long):
// b(unit) = its type (packed), c(unit) = its value; the field c = TextUnit.Unspecified (packed).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.ui.unit.TextUnit

object n_2 {
    @JvmStatic fun b(unit: Long): Long = TextUnit(unit).type.type

    @JvmStatic fun c(unit: Long): Float = TextUnit(unit).value

    @JvmField val c: Long = TextUnit.Unspecified.packedValue
}
