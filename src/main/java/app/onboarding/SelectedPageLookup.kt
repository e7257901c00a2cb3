package app.onboarding

import composeruntime.IntStateHolder
import composeruntime.ObservedState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import pager.PagerController
import pager.scrollPosition
import composeruntime.currentValue

/**
 * Looks up the step shown on the current pager page; variant 0 reports whether it has an action label.
 */
class SelectedPageLookup(
    val pagerState: PagerController,
    val uiState: ObservedState,
    val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (variant) {
            // -1 means "no action label". The current page must be a valid index into `steps`, or
            // the lookup throws.
            0 -> ((uiState.value as OnboardingUiState).steps[(pagerState.scrollPosition.currentPage as IntStateHolder).currentValue()] as OnboardingStep).actionLabelRes != -1
            else -> (uiState.value as OnboardingUiState).steps[(pagerState.scrollPosition.currentPage as IntStateHolder).currentValue()] as OnboardingStep
        }
    }
}
