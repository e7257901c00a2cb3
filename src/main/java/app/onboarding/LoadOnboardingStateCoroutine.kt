/*
 * Reads the first completion flag from the view model's preferences flow and builds the step list
 * from it. It then optionally prunes that list with StepFilter(0) and publishes the list and the
 * flag together as a new OnboardingUiState.
 */
package app.onboarding

import app.flow2.CoroutineScope
import com.jalbenia.tech.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class LoadOnboardingStateCoroutine(
    private val viewModel: OnboardingViewModel,
    private val hideCompleted: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.preferences.observeOnboardingCompleted()
        val isCompleted = source.distinctUntilChanged().first()
        // The list must be mutable because removeIf may prune it below; a completed onboarding
        // yields an empty list.
        val steps = if (isCompleted) mutableListOf<OnboardingStep>()
        else OnboardingStep.entries.toMutableList()

        if (hideCompleted) {
            steps.removeIf(StepFilter(0))
        }

        viewModel.mutableState.value = OnboardingUiState(
            steps = steps,
            isCompleted = isCompleted
        )
    }
}
