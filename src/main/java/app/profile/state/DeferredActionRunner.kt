/*
 * Wraps one of six launch actions as a no-argument callback, picked by an index fixed at
 * construction. Indexes 1 to 4 go through launchWithCallback with an AppActions or LoadDataLambda
 * built around the shared boolean state. Index 0 launches SecondaryStateCollector and then runs a
 * ViewModelCallback. Any other index launches HideSheetLambda. The secondary constructor only
 * reorders parameters.
 */
package app.profile.state

import Y.S1_2
import androidx.compose.runtime.MutableState
import app.actions.AppActions
import app.flow2.ViewModelCallback
import app.profile.data.LoadDataLambda
import app.review.ui.HideSheetLambda
import app.ui.screens.launchWithCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeferredActionRunner(
    private val state: MutableState<Boolean>,
    private val launcher: CoroutineScope,
    private val scopeHolder: S1_2,
    private val caseIndex: Int
) : () -> Unit {

    constructor(
        launcher: CoroutineScope,
        scopeHolder: S1_2,
        state: MutableState<Boolean>,
        caseIndex: Int
    ) : this(state, launcher, scopeHolder, caseIndex)

    // caseIndex selects which action this instance runs
    override fun invoke() {
        when (caseIndex) {
            // The handler is attached to the returned Job, so it runs once the collector ends,
            // whether it completes, fails or is cancelled.
            0 -> launcher.launch(block = SecondaryStateCollector(scopeHolder)).invokeOnCompletion(ViewModelCallback(state, 6))
            1 -> launchWithCallback(launcher, scopeHolder, AppActions(state, 27))
            2 -> launchWithCallback(launcher, scopeHolder, AppActions(state, 29))
            3 -> launchWithCallback(launcher, scopeHolder, LoadDataLambda(state, 1))
            4 -> launchWithCallback(launcher, scopeHolder, LoadDataLambda(state, 3))
            else -> launcher.launch(block = HideSheetLambda(scopeHolder, state))
        }
    }
}
