/*
 * Holds three shared function objects chosen by an integer variant: two constraint blocks that
 * place a reference against its parent, and a predicate over onboarding steps. Each branch of
 * invoke casts its argument to the type that branch expects, so each instance may only receive
 * that type. OnboardingPagerContent uses alignTop for the spacer and alignBottom for the controls.
 */
package app.onboarding

import app.util.LayoutHelpers
import app.util.UiHelpers
import constraints.ConstraintBlockScope
import constraints.DimensionSpec
import constraints.applyDimension
import dimensions.DimensionWrapper
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Constraint blocks for the onboarding layout; variant 2 is a predicate for the notification step.
 */
class ConstraintBlock(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            // Applies the preset dimension first, then links start, end and top to the parent with
            // zero margin; the bottom stays unconstrained.
            0 -> {
                val scope = o as ConstraintBlockScope
                scope.applyDimension(DimensionWrapper(DimensionSpec.preset))
                val parent = scope.parent
                val parentStart = parent.start
                LayoutHelpers.linkVertical(scope.start, parentStart, 0.0f, 6)
                val parentEnd = parent.end
                LayoutHelpers.linkVertical(scope.end, parentEnd, 0.0f, 6)
                val parentTop = parent.top
                UiHelpers.linkHorizontal(scope.top, parentTop, 0.0f, 6)
                return Unit
            }
            // Same links as variant 0 but with no dimension and anchored to the parent's bottom
            // instead of its top.
            1 -> {
                val scope = o as ConstraintBlockScope
                val parent = scope.parent
                val parentStart = parent.start
                LayoutHelpers.linkVertical(scope.start, parentStart, 0.0f, 6)
                val parentEnd = parent.end
                LayoutHelpers.linkVertical(scope.end, parentEnd, 0.0f, 6)
                val parentBottom = parent.bottom
                UiHelpers.linkHorizontal(scope.bottom, parentBottom, 0.0f, 6)
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1 lands here, and a non-OnboardingStep argument
                // makes the cast throw.
                val step = o as OnboardingStep
                return step == OnboardingStep.Notification
            }
        }
    }

    companion object {
        @JvmField
        val alignTop = ConstraintBlock(1, 0)

        @JvmField
        val alignBottom = ConstraintBlock(1, 1)

        @JvmField
        val isNotification = ConstraintBlock(1, 2)
    }
}
