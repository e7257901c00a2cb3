package app.onboarding

import app.flow2.CoroutineScope
import com.jalbenia.tech.onboarding.OnboardingViewModel

class CompleteOnboardingCoroutine(
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form ActionInvoker launches: the continuation slot of the compiled lambda is unused. */
    constructor(viewModel: OnboardingViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // After this, LoadOnboardingStateCoroutine yields an empty step list.
        viewModel.preferences.markCompleted(true)
    }
}
