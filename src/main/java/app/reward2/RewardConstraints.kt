/*
 * Constraint block applied to an i1.f_2 scope. It links d to c.b and f to c.d horizontally with a
 * margin of 16, links g to c.e with a margin of 8 through UiHelpers.addAnchor, and finally passes
 * a ConstrainedDimension built from i1.s_2.x to the scope's b.
 */
package app.reward2

import app.data.session.ConstrainedDimension
import app.util.HorizontalConstraints
import app.util.UiHelpers
import i1.*

object RewardConstraints : Function1<i1.f_2, Unit> {
    override fun invoke(constrainScope: i1.f_2) {
        val anchor = constrainScope.c.b
        val linkTo = constrainScope.d
        val margin = 16f
        HorizontalConstraints.linkHorizontal(linkTo, anchor, margin, 4)
        HorizontalConstraints.linkHorizontal(
            constrainScope.f,
            constrainScope.c.d,
            margin,
            4,
        )
        UiHelpers.addAnchor(
            constrainScope.g,
            constrainScope.c.e,
            8f,
            4,
        )
        constrainScope.b(ConstrainedDimension(i1.s_2.x))
    }
}
