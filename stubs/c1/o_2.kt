// Thin adapter: c1.o_2 is androidx.compose.ui.unit.TextUnitType in compiled form; a(x, y) = equals
// of two packed types (4294967296 Sp, 8589934592 Em).
@file:Suppress("ClassName")

package c1

object o_2 {
    @JvmStatic fun a(type: Long, other: Long): Boolean = type == other
}
