/*
 * Constraint block that ties an element's top, bottom, start and end to its parent, with a 16
 * margin on the bottom edge only. It keeps no state, so the single INSTANCE is shared.
 */
package filter2

import app.ui.lambda3.ConstrainScope
import app.util.HorizontalConstraints
import helpers.UiHelpers
import kotlin.jvm.internal.Lambda

class ConstrainEdgesBlock(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The argument must be a ConstrainScope; anything else throws ClassCastException.
        val constrainScope = arg as ConstrainScope
        val parent = constrainScope.parent
        val parentTop = parent.top
        HorizontalConstraints.linkTo(constrainScope.top, parentTop, 0.0f, 6)
        val parentBottom = parent.bottom
        HorizontalConstraints.linkTo(constrainScope.bottom, parentBottom, 16f, 4)
        val parentStart = parent.start
        UiHelpers.linkTo(constrainScope.start, parentStart, 0.0f, 6)
        val parentEnd = parent.end
        UiHelpers.linkTo(constrainScope.end, parentEnd, 0.0f, 6)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainEdgesBlock(1)
    }
}
