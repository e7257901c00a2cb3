package app.onboarding

import app.flow2.CoroutineScope
import com.jalbenia.tech.onboarding.OnboardingViewModel

class CompleteOnboardingCoroutine(
    private val viewModel: OnboardingViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        // After this, LoadOnboardingStateCoroutine yields an empty step list.
        viewModel.preferences.markCompleted(true)
    }
}
