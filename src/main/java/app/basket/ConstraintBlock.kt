/*
 * A function object whose integer variant picks what invoke does with its untyped argument.
 * Variants 0–4 and 11–13 cast the argument to a ConstrainScope and pass its edges, paired with the
 * parent's edges, to HorizontalConstraints.linkTo and UiHelpers.addAnchor. Variants 5–10 only cast
 * the argument to String, Long or OrderType. Every other variant reads a Pair and returns a food
 * option title. The companion creates one shared instance for each of variants 0 to 14.
 */
package app.basket

import androidx.constraintlayout.compose.ConstrainScope
import app.menu.FoodOption
import app.model.OrderType
import app.util.HorizontalConstraints
import app.util.UiHelpers

class ConstraintBlock(private val variant: Int) : (Any) -> Any {
    override operator fun invoke(scope: Any): Any {
        // Each branch casts scope first; a wrong argument type throws ClassCastException instead
        // of being ignored.
        when (variant) {
            0 -> {
                with(scope as ConstrainScope) {
                    // The end edge gets 16 and the top edge 0; start and bottom are left alone.
                    HorizontalConstraints.linkTo(end, parent.end, 16.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                }
            }

            // Start and end both use 0, and the top is anchored. Variant 11 repeats these steps.
            1 -> {
                with(scope as ConstrainScope) {
                    HorizontalConstraints.linkTo(start, parent.start, 0.0F)
                    HorizontalConstraints.linkTo(end, parent.end, 0.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                }
            }

            // Same end/16 link as variant 0, plus a bottom anchor, so both top and bottom are tied
            // to the parent. Variant 13 repeats these steps.
            2 -> {
                with(scope as ConstrainScope) {
                    HorizontalConstraints.linkTo(end, parent.end, 16.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                    UiHelpers.addAnchor(bottom, parent.bottom, 0.0F)
                }
            }

            3 -> {
                with(scope as ConstrainScope) {
                    // The mirror of variant 2: start instead of end, with the same 16.
                    HorizontalConstraints.linkTo(start, parent.start, 16.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                    UiHelpers.addAnchor(bottom, parent.bottom, 0.0F)
                }
            }

            // The same three calls as variant 2, with the end link made last instead of first.
            4 -> {
                with(scope as ConstrainScope) {
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                    UiHelpers.addAnchor(bottom, parent.bottom, 0.0F)
                    HorizontalConstraints.linkTo(end, parent.end, 16.0F)
                }
            }

            5 -> {
                // Variants 5 to 10 only check the argument's type. They fall through to return
                // Unit.
                scope as String
            }

            6 -> {
                scope as String
            }

            7 -> {
                scope as Long
            }

            8 -> {
                scope as Long
            }

            9 -> {
                scope as OrderType
            }

            10 -> {
                scope as OrderType
            }

            11 -> {
                with(scope as ConstrainScope) {
                    HorizontalConstraints.linkTo(start, parent.start, 0.0F)
                    HorizontalConstraints.linkTo(end, parent.end, 0.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                }
            }

            12 -> {
                with(scope as ConstrainScope) {
                    // Anchors the bottom instead of the top, with start and end at 0.
                    UiHelpers.addAnchor(bottom, parent.bottom, 0.0F)
                    HorizontalConstraints.linkTo(start, parent.start, 0.0F)
                    HorizontalConstraints.linkTo(end, parent.end, 0.0F)
                }
            }

            13 -> {
                with(scope as ConstrainScope) {
                    HorizontalConstraints.linkTo(end, parent.end, 16.0F)
                    UiHelpers.addAnchor(top, parent.top, 0.0F)
                    UiHelpers.addAnchor(bottom, parent.bottom, 0.0F)
                }
            }

            else -> {
                // Reached by variant 14 and any variant not listed above. The cast throws if the
                // argument is not a Pair.
                val pair = scope as Pair<*, *>
                // Returns the title of the Pair's second value. For example, Pair(x, null) gives
                // "". A non-null second value that is not a FoodOption throws.
                return (pair.second as FoodOption?)?.title ?: ""
            }
        }
        // Every branch except the Pair branch ends here, so the result is Unit for those variants.
        return Unit
    }

    /**
     * There is one shared instance per variant, so callers can reuse them without allocating.
     */
    companion object {
        val constrainVariant0 = ConstraintBlock(0)
        val constrainVariant1 = ConstraintBlock(1)
        val constrainVariant2 = ConstraintBlock(2)
        val constrainVariant3 = ConstraintBlock(3)
        val constrainVariant4 = ConstraintBlock(4)
        val constrainVariant5 = ConstraintBlock(5)
        val constrainVariant6 = ConstraintBlock(6)
        val constrainVariant7 = ConstraintBlock(7)
        val constrainVariant8 = ConstraintBlock(8)
        val constrainVariant9 = ConstraintBlock(9)
        val constrainVariant10 = ConstraintBlock(10)
        val constrainVariant11 = ConstraintBlock(11)
        val constrainVariant12 = ConstraintBlock(12)
        val constrainVariant13 = ConstraintBlock(13)
        val constrainVariant14 = ConstraintBlock(14)
    }
}
