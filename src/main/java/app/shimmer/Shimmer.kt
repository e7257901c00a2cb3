/*
 * Immutable shimmer settings with content-based equality. createBrush builds an O_2 from three
 * color entries centred on highlightColor, plus a value scaled by the size and by targetValue.
 */
package app.shimmer

import P6.i_2
import app.util.f0_2
import s0.O_2
import s0.u_2
import y.H_2

internal class Shimmer(
    val highlightColor: Long,
    val animationSpec: H_2,
    val progressForMaxAlpha: Float,
) {
    fun createBrush(targetValue: Float, size: Long): O_2 {
        val shaderColors = listOf(
            u_2(u_2.b(0.0f, highlightColor)),
            u_2(highlightColor),
            u_2(u_2.b(0.0f, highlightColor)),
        )

        val gradientStart = f0_2.i(0.0f, 0.0f)

        return O_2(
            shaderColors,
            gradientStart,
            i_2.C(
                maxOf(r0.f_2.e(size), r0.f_2.c(size)) *
                        targetValue * 2,
                0.01f,
            ),
            0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Shimmer) return false

        // Colors are compared through u_2.c rather than as raw longs.
        if (!u_2.c(highlightColor, other.highlightColor)) return false
        if (animationSpec != other.animationSpec) return false

        // Float.compareTo treats NaN as equal to NaN and treats 0.0f as different from -0.0f,
        // unlike ==.
        return progressForMaxAlpha.compareTo(other.progressForMaxAlpha) == 0
    }

    override fun hashCode(): Int {
        var result: Int = highlightColor.hashCode()
        result = result * 31 + animationSpec.hashCode()
        result = result * 31 + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String =
        "Shimmer(highlightColor=${u_2(highlightColor)}, animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
}
