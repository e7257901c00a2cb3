// Thin adapter: i1.p_2 is androidx.constraintlayout.compose.ConstraintLayoutScope; a(modifier, ref,
// block) is its constrainAs (R8 made it static; callers call it on the scope).
package i1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

typealias p_2 = androidx.constraintlayout.compose.ConstraintLayoutScope

fun p_2.a(modifier: Modifier, ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit): Modifier =
    with(this) { modifier.constrainAs(ref, block) }
