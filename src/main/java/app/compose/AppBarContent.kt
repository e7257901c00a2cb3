/*
 * Composable lambda for the given i1.p_2 scope that creates a reference with scope.createRef(),
 * ties it to ConstraintLambda.ConstrainStart through scope.a, and draws PaToggle with fixed
 * defaults and EmptyLambda as its callback, unless the flag check lets it return early.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import a0.*
import i1.a

import androidx.compose.runtime.Composer
import app.ui.compose2.PaToggle

object AppBarContent : Function3<i1.p_2, Composer, Int, Unit> {

    override fun invoke(scope: i1.p_2, composer: Composer, flags: Int) {
        // When the bits under mask 0xe are unset, g(scope) adds 4 or 2. For example, flags 16
        // becomes 18 or 20, and only 18 passes the 0x5b test below, because 18 and 0x5b is 18
        // while 20 and 0x5b is 16.
        val changed = if ((flags and 0xe) == 0) {
            flags or (if ((composer as a0.o_2).g(scope)) 4 else 2)
        } else {
            flags
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x5b) == 18 && (composer as a0.o_2).G()) {
            (composer as a0.o_2).S()
        } else {
            val anchor = scope.createRef()
            val constrainScope = ConstraintLambda.ConstrainStart
            val rowModifier = scope.a(
                androidx.compose.foundation.layout.a_2.o(m0.n_2.a, 0.0f, 0.0f, 4f, 0.0f, 11),
                anchor,
                constrainScope
            )
            PaToggle.drawToggle(
                rowModifier,
                0f,
                null,
                0L,
                0L,
                null,
                false,
                EmptyLambda,
                composer,
                12583344,
                120
            )
        }
    }
}
