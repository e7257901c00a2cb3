package app.onboarding

import app.data.store.DataSource
import app.flow2.CoroutineScope
import app.settings.MappedFlow
import com.jalbenia.tech.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class LoadOnboardingStateCoroutine(
    private val viewModel: OnboardingViewModel,
    private val hideCompleted: Boolean
) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = (viewModel.preferences.source as DataSource).flowOf()
        // first() takes one value, so later preference changes do not update this state.
        val isCompleted = MappedFlow(source, 1).distinctUntilChanged().first()
        // A mutable list is needed because removeIf may filter it below. When completed, no steps
        // are shown.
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
