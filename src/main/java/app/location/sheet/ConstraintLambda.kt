/*
 * Supplies shared ConstraintLayout for Compose constraint blocks as function objects. One class
 * holds a mode number, and invoke picks which edges of the ConstrainScope it receives get linked
 * to the parent. The companion holds one ready instance per mode, so callers reuse them rather
 * than creating new ones.
 */
package app.location.sheet

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ConstraintLambda(arity: Int, private val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Modes 0 to 2 expect a ConstrainScope and return Unit; any other mode expects a String
        // and returns it unchanged, so a wrong argument type throws ClassCastException.
        return when (mode) {
            0 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                Unit
            }
            // Linking all four edges to the parent centres the element both ways at its own size.
            1 -> {
                val scope = p1 as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }
            2 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
                // Only mode 2 lets the width stretch between the linked start and end instead of
                // wrapping content.
                scope.width = Dimension.fillToConstraints
                Unit
            }
            else -> p1 as String
        }
    }

    companion object {
        @JvmField
        val linkEndsConstraint: ConstraintLambda = ConstraintLambda(1, 0)

        @JvmField
        val linkCenterConstraint: ConstraintLambda = ConstraintLambda(1, 1)

        @JvmField
        val linkAllConstraint: ConstraintLambda = ConstraintLambda(1, 2)

        @JvmField
        val identityText: ConstraintLambda = ConstraintLambda(1, 3)
    }
}
