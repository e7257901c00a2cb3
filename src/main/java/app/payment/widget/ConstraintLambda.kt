/*
 * Shared ConstrainScope blocks pin a view's top and start to its parent's edges with fixed
 * offsets, beside do-nothing String callbacks used as event defaults.
 */
package app.payment.widget

import app.ui.lambda3.ConstrainScope
import app.util.HorizontalConstraints
import app.util.HorizontalConstraints as UiHelpers
import app.ui.lambda3.parentStart
import app.ui.lambda3.parentTop
import app.ui.lambda3.refs

object ConstraintLambda {
    /**
     * Offsets are 0 on both edges; HorizontalConstraints and UiHelpers name the same imported
     * object.
     */
    val constrainToParent: ConstrainScope.() -> Unit = {
        val parentRefs = refs
        val parentStart = parentRefs.parentStart
        HorizontalConstraints.linkTo(start, parentStart, 0.0f)
        val parentTop = parentRefs.parentTop
        UiHelpers.addAnchor(top, parentTop, 0.0f)
    }

    // Takes a non-null Nothing, so any call fails before the body runs
    val ignoreNothing: (Nothing) -> Unit = {}

    val ignoreStringA: (String) -> Unit = {}

    val ignoreStringB: (String) -> Unit = {}

    val ignoreStringC: (String) -> Unit = {}

    /**
     * Same two parent anchors as constrainToParent, with offset 12 on top and 8 on start.
     */
    val constrainToEnd: ConstrainScope.() -> Unit = {
        val parentRefs = refs
        val parentTop = parentRefs.parentTop
        UiHelpers.addAnchor(top, parentTop, 12.0f)
        val parentStart = parentRefs.parentStart
        HorizontalConstraints.linkTo(start, parentStart, 8.0f)
    }
}
