/*
 * Bundles four unrelated one-argument lambdas in one class, picked by the variant fixed at
 * construction and shared as four companion instances. Each call casts its argument to the type
 * its branch expects and acts on it, returning Unit except in the numeric branch, which returns an
 * Int.
 */
package app.main

import app.navigation.PopUpToBuilder
import app.ui.lambda3.ConstrainScope
import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers
import kotlin.jvm.internal.Lambda

// The variant selects which of the four blocks runs.
class ConstraintBlock(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * An argument of the wrong type for the variant fails its cast with ClassCastException, and
     * any variant above 2 falls into the else branch.
     */
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                (value as PopUpToBuilder).inclusive = true
                return Unit
            }
            // Fractional numbers are truncated toward zero, so 3.7 gives 3.
            1 -> return (value as Number).toInt()
            2 -> {
                val scope = value as ConstrainScope
                val parent = scope.parent
                // UiHelpers is only an import alias of HorizontalConstraints, so every link call
                // here goes to the same function, each with zero margin and the same last
                // argument.
                UiHelpers.linkTo(scope.start, parent.start, 0f, 6)
                HorizontalConstraints.linkTo(scope.top, parent.top, 0f, 6)
                HorizontalConstraints.linkTo(scope.bottom, parent.bottom, 0f, 6)
                UiHelpers.linkTo(scope.end, parent.end, 0f, 6)
                return Unit
            }
            else -> {
                val scope = value as ConstrainScope
                val parent = scope.parent
                HorizontalConstraints.linkTo(scope.bottom, parent.bottom, 0f, 6)
                UiHelpers.linkTo(scope.start, parent.start, 0f, 6)
                UiHelpers.linkTo(scope.end, parent.end, 0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val popUpTo = ConstraintBlock(1, 0)

        @JvmField
        val toInt = ConstraintBlock(1, 1)

        @JvmField
        val constrainStartEnd = ConstraintBlock(1, 2)

        @JvmField
        val constrainBottomStartEnd = ConstraintBlock(1, 3)
    }
}
