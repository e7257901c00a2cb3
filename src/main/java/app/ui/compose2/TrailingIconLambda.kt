/*
 * Draws the label and the trailing icon of a dropdown field inside a constraint layout state, then
 * calls onDismiss if the state's b value differs from its value before drawing. Both elements get
 * their modifiers from state.a. The label is constrained by a lambda kept in the composer across
 * passes, and the icon by ConstraintBlocks.trailingIcon.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import app.ui.compose.ConstraintBlocks
import app.ui.constraints.TextConstraintsLambda
import i1.a
import i1.b
import i1.e

class TrailingIconLambda(
    private val state: i1.p_2,
    private val onDismiss: Function0<Unit>,
    private val onValueChange: i1.g_2,
    private val onSelect: i1.g_2,
    private val label: String,
    private val expanded: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as a0.o_2).G()) {
            (composer as a0.o_2).S()
        } else {
            // b is read before e() is called and compared again at the end, so a change made by
            // e() or by the drawing below both lead to onDismiss.
            val before = state.b
            state.e()
            val composerImpl = composer as a0.o_2
            composerImpl.Z(1788840219)
            val base = m0.n_2.a
            val modifier = androidx.compose.foundation.layout.a_2.m(base, 8f, 0f, 2)
            composerImpl.Z(1027541042)
            // The constraints lambda is rebuilt only when g(onSelect) returns true or the stored
            // value is a0.k_2.a. It is then written back with l0, so later passes reuse the same
            // instance.
            val iconRefChanged = composerImpl.g(onSelect)
            var constraints = composerImpl.O()
            if (iconRefChanged || constraints === a0.k_2.a) {
                constraints = TextConstraintsLambda(onSelect, 5)
                composerImpl.l0(constraints)
            }
            composerImpl.u(false)
            // The cast succeeds only if the stored value is a ConstrainScope block, which holds
            // because only a TextConstraintsLambda is ever written there.
            val textModifier = state.a(modifier, onValueChange, constraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit)
            val textStyle = PaTextStyles.typography.caption
            val textColor = AppColors.primaryText(0f, composerImpl, 1)
            val textAlign = a1.i_2(3)
            S.o3_2.b(
                label, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null,
                textStyle, composerImpl, 0, 3120, 54776
            )
            // The icon modifier comes from app.util.P_2.I with the padded base modifier and an
            // angle of 180 when expanded or 360 otherwise.
            val trailingIcon = Li.d_2.W(composerImpl, 2131231029)
            val iconTint = AppColors.secondaryText(0f, composerImpl, 1)
            S.c1_2.a(
                trailingIcon,
                "Trailing icon for exposed dropdown menu",
                state.a(
                    app.util.P_2.I(
                        androidx.compose.foundation.layout.a_2.o(base, 0f, 0f, 16f, 0f, 11),
                        if (expanded) 180f else 360f
                    ),
                    onSelect,
                    ConstraintBlocks.trailingIcon
                ),
                iconTint,
                composerImpl,
                56,
                0
            )
            composerImpl.u(false)
            // Layout helpers changed while composing the content
            if (state.b != before) {
                onDismiss.invoke()
            }
        }
    }
}
