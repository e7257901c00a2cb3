/*
 * Supplies default values by variant, with one shared instance per variant in the companion.
 * Variant 0 gives a fresh random UUID string, 1 and 2 give Unit, 3 gives a ResultRunnable of five
 * unspecified colors, 4 gives a SizeSpec of two NaN floats, and any other value gives a
 * PlacementSpec with a null first argument.
 */
package payment.ui

import androidx.compose.ui.graphics.Color
import java.util.UUID

internal class DefaultValueFactory(
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            // A new id is produced on every call, so repeated calls never return the same string.
            0 -> UUID.randomUUID().toString()
            1 -> {}
            2 -> {}
            3 ->
                ResultRunnable(
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                    Color.Unspecified,
                )
            // Because NaN compares unequal to everything, including itself, these dimensions can
            // only be recognized as unset with isNaN.
            4 -> SizeSpec(Float.NaN, Float.NaN)
            else ->
                PlacementSpec(
                    null,
                    c1.n_2.c,
                )
        }

    companion object {
        @JvmField
        val RandomId = DefaultValueFactory(0)

        @JvmField
        val NoAction = DefaultValueFactory(1)

        @JvmField
        val NoActionAlternate = DefaultValueFactory(2)

        @JvmField
        val UnspecifiedColors = DefaultValueFactory(3)

        @JvmField
        val UnspecifiedSize = DefaultValueFactory(4)

        @JvmField
        val EmptyPlacement = DefaultValueFactory(5)
    }
}
