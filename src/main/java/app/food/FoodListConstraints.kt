/*
 * A single function class whose private mode value selects what invoke does, exposed as six shared
 * instances. Modes 1, 2, 4 and 5 cast the argument to the constraint scope i1.f_2 and tie some of
 * its anchors to anchors of its c reference. Mode 3 maps a chip state to its id, and mode 0 leaves
 * its argument untouched. Every branch except mode 3 returns Unit.
 */
package app.food

import app.util.HorizontalConstraints
import app.util.UiHelpers
import i1.b
import i1.c
import i1.d
import i1.e
import i1.f
import i1.g

class FoodListConstraints private constructor(private val mode: Int) : (Any) -> Any {
    override fun invoke(param: Any): Any {
        // Modes 2 and 4 make the same three links and differ only in the first margin, 16 against
        // 12. Mode 5 makes mode 1's two links plus the g link, with a margin of 12 instead of 16.
        // A param of the wrong type makes the cast throw ClassCastException.
        when (mode) {
            0 -> {
                return Unit
            }
            1 -> {
                val scope = param as i1.f_2
                val anchorRef = scope.c
                HorizontalConstraints.linkAnchor(scope.f, anchorRef.d, 16, 4)
                UiHelpers.addAnchor(scope.e, anchorRef.c, 0.0f, 6)
                return Unit
            }
            2 -> {
                val constrainScope = param as i1.f_2
                val anchorRef = constrainScope.c
                HorizontalConstraints.linkAnchor(constrainScope.d, anchorRef.b, 16, 4)
                UiHelpers.addAnchor(constrainScope.e, anchorRef.c, 0.0f, 6)
                UiHelpers.addAnchor(constrainScope.g, anchorRef.e, 0.0f, 6)
                return Unit
            }
            // Key selector for the pager items.
            3 -> {
                // param must be a MenuCategoryChipItemState; its id becomes the item key.
                val item = param as MenuCategoryChipItemState
                return item.id
            }
            4 -> {
                val scope = param as i1.f_2
                val anchorRef = scope.c
                HorizontalConstraints.linkAnchor(scope.d, anchorRef.b, 12, 4)
                UiHelpers.addAnchor(scope.e, anchorRef.c, 0.0f, 6)
                UiHelpers.addAnchor(scope.g, anchorRef.e, 0.0f, 6)
                return Unit
            }
            else -> {
                val constrainScope = param as i1.f_2
                val anchorRef = constrainScope.c
                UiHelpers.addAnchor(constrainScope.e, anchorRef.c, 0.0f, 6)
                UiHelpers.addAnchor(constrainScope.g, anchorRef.e, 0.0f, 6)
                HorizontalConstraints.linkAnchor(constrainScope.f, anchorRef.d, 12, 4)
                return Unit
            }
        }
    }

    companion object {
        val ignore = FoodListConstraints(0)
        val constrainTop = FoodListConstraints(1)
        val constrainEnd = FoodListConstraints(2)
        /**
         * Mode 3 is the key selector branch, so this instance returns the chip id and applies no
         * constraints.
         */
        val constrainBottom = FoodListConstraints(3)
        val constrainStartEnd = FoodListConstraints(4)
        val constrainEndTopBottom = FoodListConstraints(5)
    }
}
