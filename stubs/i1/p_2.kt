// Thin adapter: i1.p_2 is androidx.constraintlayout.compose.ConstraintLayoutScope; a(modifier, ref,
// block) is its constrainAs (R8 made it static; callers call it on the scope).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

typealias p_2 = androidx.constraintlayout.compose.ConstraintLayoutScope

fun p_2.a(modifier: Modifier, ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit): Modifier =
    with(this) { modifier.constrainAs(ref, block) }

/** helpersHashCode, read before the content and compared after it (the compiled form's b). */
val p_2.b: Int get() = helpersHashCode

/** reset(), called before the content constrains its children again (the compiled form's e()). */
fun p_2.e() = reset()
