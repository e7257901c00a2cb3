/*
 * Coroutine body for one sheet entry: it turns reads of the sheet state into a snapshot flow,
 * passes it through two s0_2 calls, and collects the result with a SheetVisibilityCollector given
 * the entry and the shown and dismissed callbacks.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import ii.s0_2
import kotlinx.coroutines.CoroutineScope

internal class SheetEntryCollectLambda(
    private val sheetState: ModalBottomSheetState,
    private val entry: NavBackStackEntry,
    private val onShown: State<(NavBackStackEntry) -> Unit>,
    private val onDismissed: State<(NavBackStackEntry) -> Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads SheetStateLambda kind 0 whenever snapshot state it read changes,
        // and emits only values that differ from the previous one.
        val sheetChanges = s0_2.q(s0_2.o(snapshotFlow(SheetStateLambda(sheetState, 0))), 1)
        sheetChanges.collect(SheetVisibilityCollector(entry, onShown, onDismissed, 2))
    }
}
