/*
 * Calls b on source, then onParamClicked(null), then onSortClicked(true), strictly in that order.
 */
package app.list.state

import Y.S1_2
import Y.b

// ================== Suspend lambdas ==================

class ResetAndNotify(
    private val source: S1_2,
    private val state: MapListEvents
) {
    suspend operator fun invoke() {
        source.b()
        state.onParamClicked(null)
        state.onSortClicked(true)
    }
}
