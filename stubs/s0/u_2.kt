// Thin adapter: s0.u_2 is androidx.compose.ui.graphics.Color, which the compiled-form code holds as
// its raw Long value; the members hand on to Color (OBFUSCATED-MAP.md, "s0.u_2").
@file:Suppress("ClassName")

package s0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val b: Long = Color.Black.raw
    @JvmField val e: Long = Color.White.raw
    @JvmField val j: Long = Color.Unspecified.raw
    @JvmField val d: Long = Color.LightGray.raw
    @JvmField val f: Long = Color.Red.raw
    @JvmField val k: Int = 0

    /** box */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** copy(alpha = alpha) */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).raw

    /** equals */
    @JvmStatic fun c(a: Long, b: Long): Boolean = a == b

    /** toString */
    @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
}

/** The raw Long value that compiled-form code passes for a Color. */
val Color.raw: Long get() = value.toLong()
