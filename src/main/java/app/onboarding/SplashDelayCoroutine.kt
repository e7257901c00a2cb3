/*
 * Suspend-function form that OnboardingStepHandler launches; each invocation hands the held
 * controller and a duration of 250 to CoroutineHelpers.runWithDuration.
 */
package app.onboarding

import pager.PagerController as CartItem
import app.flow2.CoroutineScope
import app.util.CoroutineHelpers

class SplashDelayCoroutine(
    private val delayScope: CartItem
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineHelpers.runWithDuration(delayScope, 250L)
    }
}
