/*
 * Snapshot LoadOnboardingStateCoroutine publishes: steps to show and the completion flag.
 */
package app.onboarding

data class OnboardingUiState(
    val steps: List<OnboardingStep>,
    val isCompleted: Boolean,
)
