/*
 * Collects a flow of snapshot-derived values and passes each one to an emitter bound to the scroll
 * state, suspending until the coroutine is cancelled.
 */
package app.ui.text

import I0.Z0_2
import androidx.compose.runtime.snapshotFlow
import app.flow.FlowEmitter2
import app.state.SwitchingLambda
import kotlinx.coroutines.CoroutineScope
import q0.n_2

class CollectFlowLambda(val state: Z0_2, val scrollState: n_2) {
    suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(SwitchingLambda(state, 13)).collect(FlowEmitter2(scrollState, 17))
    }
}
