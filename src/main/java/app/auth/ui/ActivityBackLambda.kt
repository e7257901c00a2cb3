package app.auth.ui

import app.location.sheet.LocationScreenActions

/**
 * The location sheet's "leave the screen" step (OnboardingStepHandler kind 1 calls it on back when
 * the sheet does not move first): hands the back press to the screen's owner.
 */
class ActivityBackLambda(
    val scope: Any?,
    val state: MutableStateHolder,
    val viewModel: Any?,
    val actions: LocationScreenActions,
) : () -> Unit {
    override fun invoke() = actions.onBack()
}
