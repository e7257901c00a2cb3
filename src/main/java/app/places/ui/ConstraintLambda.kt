/*
 * Provides reusable single-argument lambdas for the places screens, with one behaviour per integer
 * id and one named companion instance per id. Most ids cast the argument to a ConstrainScope and
 * link its edges to the parent. Others return a tab title, a fixed string or Unit. Every branch
 * returns a value so the class fits Function1<Any?, Any?>, and an argument of the wrong type makes
 * the cast throw ClassCastException.
 */
package app.places.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import tabs.Tab

// Shared single-argument lambdas of the places screens, selected by id.
internal class ConstraintLambda(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Pins the end edge to the parent's end and centres the view vertically between the
            // parent's top and bottom.
            0 -> {
                val scope = arg as ConstrainScope
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }

            // Returns the Tab's title, so the argument must be a Tab.
            1 -> (arg as Tab).title

            // Ignores the argument and returns a constant label.
            2 -> "Businesses"

            // Ignores the argument and does nothing.
            3 -> Unit

            // Same as id 0, but with an 8.dp gap from the parent's end.
            4 -> {
                val scope = arg as ConstrainScope
                scope.end.linkTo(scope.parent.end, 8.dp)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }

            // Centres horizontally and anchors to the parent's top, with no bottom link.
            5 -> {
                val scope = arg as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                Unit
            }

            // Places the view at the top-start corner, 8.dp in from both edges.
            6 -> {
                val scope = arg as ConstrainScope
                scope.start.linkTo(scope.parent.start, 8.dp)
                scope.top.linkTo(scope.parent.top, 8.dp)
                Unit
            }

            else -> {
                // Id 7 and any unlisted id land here: 16.dp from the parent's start, centred
                // vertically.
                val scope = arg as ConstrainScope
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                Unit
            }
        }
    }

    /**
     * One instance per id, so callers share these objects instead of building a new lambda each
     * time.
     */
    companion object {
        val topLayout: ConstraintLambda = ConstraintLambda(0)
        val tabTitle: ConstraintLambda = ConstraintLambda(1)
        val businessesTitle: ConstraintLambda = ConstraintLambda(2)
        val ignoreAppVersion: ConstraintLambda = ConstraintLambda(3)
        val textLayout: ConstraintLambda = ConstraintLambda(4)
        val chipLayout: ConstraintLambda = ConstraintLambda(5)
        val iconLayout: ConstraintLambda = ConstraintLambda(6)
        val endLayout: ConstraintLambda = ConstraintLambda(7)
    }
}
