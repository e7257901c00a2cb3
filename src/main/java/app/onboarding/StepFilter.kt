package app.onboarding

import java.util.function.Predicate

/** Kind 0 picks the notification page, which LoadOnboardingStateCoroutine drops when asked to. */
class StepFilter(private val kind: Int) : Predicate<OnboardingStep> {
    override fun test(step: OnboardingStep): Boolean = when (kind) {
        0 -> step == OnboardingStep.Notification
        else -> false
    }
}
