/*
 * One function object whose behaviour is fixed by the mode given at construction. Modes 0 and 1
 * cast the argument to f_2 and link three of its anchors to anchors of its c, returning Unit. Any
 * other mode returns a KeyedItem's key. The companion shares instances for modes 0, 1 and 2, and
 * mode 2 takes the key branch.
 */
package app.selmenix

import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers
import app.ui.lambda3.f_2
import i1.*

class ConstraintLambda(private val mode: Int) : (Any?) -> Any? {
    companion object {
        val StartConstraint = ConstraintLambda(0)
        val CenterConstraint = ConstraintLambda(1)
        val EndConstraint = ConstraintLambda(2)
    }

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = arg as f_2
                val parent = scope.c
                // Only this link carries a margin, 16f; every other link uses 0f.
                HorizontalConstraints.linkTo(scope.f, parent.d, 16.0f, 4)
                // UiHelpers is an import alias of HorizontalConstraints, so both names call the
                // same linkTo.
                UiHelpers.linkTo(scope.e, parent.c, 0.0f, 6)
                UiHelpers.linkTo(scope.g, parent.e, 0.0f, 6)
                return Unit
            }
            1 -> {
                val scope = arg as f_2
                val parent = scope.c
                HorizontalConstraints.linkTo(scope.d, parent.b, 0.0f, 6)
                HorizontalConstraints.linkTo(scope.f, parent.d, 0.0f, 6)
                UiHelpers.linkTo(scope.e, parent.c, 0.0f, 6)
                return Unit
            }
            else -> {
                // Selects the key of an entry
                val item = arg as KeyedItem
                return item.key
            }
        }
    }
}
