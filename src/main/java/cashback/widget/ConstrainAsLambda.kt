/*
 * Applies a fixed constraint recipe, chosen by variant, to an untyped argument. Variants 1 to 3
 * cast it to ConstrainScope. They link one horizontal edge to the matching edge of scope.refs,
 * then anchor top and bottom to refs with 0f and 6. They differ only in edge and first value:
 * start 16, end 10, start 10. Any other variant only casts to Boolean.
 */
package cashback.widget

import app.ui.lambda3.ConstrainScope
import app.ui.lambda3.refs
import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers

class ConstrainAsLambda(private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (variant) {
            // A non-Boolean argument here throws ClassCastException; constrainBottom (variant 4)
            // reaches the identical else branch.
            0 -> { p as Boolean }
            1 -> { val scope = p as ConstrainScope; val refs = scope.refs
                HorizontalConstraints.linkTo(scope.start, refs.start, 16, 4)
                UiHelpers.addAnchor(scope.top, refs.top, 0f, 6); UiHelpers.addAnchor(scope.bottom, refs.bottom, 0f, 6) }
            2 -> { val scope = p as ConstrainScope; val refs = scope.refs
                HorizontalConstraints.linkTo(scope.end, refs.end, 10, 4)
                UiHelpers.addAnchor(scope.top, refs.top, 0f, 6); UiHelpers.addAnchor(scope.bottom, refs.bottom, 0f, 6) }
            3 -> { val scope = p as ConstrainScope; val refs = scope.refs
                HorizontalConstraints.linkTo(scope.start, refs.start, 10, 4)
                UiHelpers.addAnchor(scope.top, refs.top, 0f, 6); UiHelpers.addAnchor(scope.bottom, refs.bottom, 0f, 6) }
            else -> { p as Boolean }
        }
    }

    companion object {
        val toggleNoOp = ConstrainAsLambda(variant = 0)
        val constrainTopDefault = ConstrainAsLambda(variant = 1)
        val constrainTopBottom = ConstrainAsLambda(variant = 2)
        val constrainStartEnd = ConstrainAsLambda(variant = 3)
        val constrainBottom = ConstrainAsLambda(variant = 4)
    }
}
