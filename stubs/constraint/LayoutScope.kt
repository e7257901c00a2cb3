// Thin adapter: LayoutScope is constraintlayout-compose's ConstraintLayoutScope (the scope the
// compiled-form ConstraintLayout content receives). The compiled code calls its constrainAs, which
// reads no state of the scope while changes aren't animated, as a static function:
// LayoutScopes.constrainAs(modifier, ref, block) hands on to the real member.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package constraint

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

typealias LayoutScope = ConstraintLayoutScope

object LayoutScopes {
    private val scope = ConstraintLayoutScope()

    @JvmStatic
    fun constrainAs(modifier: Modifier, ref: Any?, block: Function1<*, *>): Modifier =
        with(scope) { modifier.constrainAs(ref as ConstrainedLayoutReference, block as ConstrainScope.() -> Unit) }

    @JvmStatic
    fun constrain(modifier: Modifier, ref: Any?, block: Function1<*, *>): Modifier = constrainAs(modifier, ref, block)
}

