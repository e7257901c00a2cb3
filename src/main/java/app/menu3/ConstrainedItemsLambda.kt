/*
 * Provides four shared (Any?) -> Unit instances, each fixed to a private kind code. Kinds 2 and 3
 * take a ConstrainScope, read its parent, and link start, end and one vertical anchor to the
 * parent through the helpers. Kind 2 uses the top anchor with no margin, and kind 3 uses the
 * bottom anchor with a margin of 16. Kinds 0 and 1 only cast their argument.
 */
package app.menu3

import androidx.constraintlayout.compose.ConstrainScope
import app.food.MenuCategoryChipItemState
import app.util.HorizontalConstraints
import app.util.UiHelpers

class ConstrainedItemsLambda private constructor(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 only cast and discard the value, so an argument of another type throws
            // ClassCastException.
            0 -> p1 as MenuCategoryChipItemState
            1 -> p1 as String
            2 -> invokeRowConstraints(p1 as ConstrainScope)
            else -> invokePaddedRowConstraints(p1 as ConstrainScope)
        }
    }

    private fun invokeRowConstraints(scope: ConstrainScope) {
        val refs = scope.parent
        HorizontalConstraints.linkTo(scope.start, refs.start, 0.0f)
        HorizontalConstraints.linkTo(scope.end, refs.end, 0.0f)
        UiHelpers.addAnchor(scope.top, refs.top, 0.0f)
    }

    private fun invokePaddedRowConstraints(scope: ConstrainScope) {
        val refs = scope.parent
        // This one value serves as both horizontal margins and the bottom margin.
        val padding = 16.0f
        HorizontalConstraints.linkTo(scope.start, refs.start, padding)
        HorizontalConstraints.linkTo(scope.end, refs.end, padding)
        UiHelpers.addAnchor(scope.bottom, refs.bottom, padding)
    }

    companion object {
        val noopConstraints = ConstrainedItemsLambda(0)
        val stringCheck = ConstrainedItemsLambda(1)
        val rowConstraints = ConstrainedItemsLambda(2)
        val paddedRowConstraints = ConstrainedItemsLambda(3)
    }
}
