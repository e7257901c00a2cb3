/*
 * Adapts a two-argument composable callback into a call of P6.i_2.u with the stored state and
 * content. A nonzero kind always forwards changed through a0.r.a0, while kind 0 lets the composer
 * skip first.
 */
package app.ui

import a0.*

import androidx.compose.runtime.Composer
import i0.a_2
import app.state.h_2
import kotlin.jvm.internal.Lambda

class ComposableWrapperLambda(
    val state: h_2,
    val content: a_2,
    val changed: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        if (kind != 0) {
            (p1 as Number).toInt()
            val newChanged = a0.r.a0(changed or 1)
            P6.i_2.u(state, content, composer, newChanged)
            return Unit
        }
        // Skip when nothing changed and the composer can skip
        if (((p1 as Number).toInt() and 0xb) == 2 && (composer as a0.o_2).G()) {
            (composer as a0.o_2).S()
        } else {
            // Example: changed 0x80 shifts to 0x10, survives the 0x70 mask, and gains bit 8,
            // giving 0x18.
            val updatedChanged = changed shr 3 and 0x70 or 8
            P6.i_2.u(state, content, composer, updatedChanged)
        }
        return Unit
    }

}
