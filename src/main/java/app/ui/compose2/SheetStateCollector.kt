/*
 * Runs as a suspend block that follows the sheet's offset through a snapshotFlow. It feeds each
 * value to SheetOffsetFlowCollector together with the captured settings and the shared float
 * state. When autoHide is false, it returns at once and nothing is observed.
 */
package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetStateCollector(
    private val autoHide: Boolean,
    private val sheetState: SheetState,
    private val onShow: Boolean,
    private val onHide: Float,
    private val onStateChanged: Float,
    private val topActionButton: Function1<Any, Unit>,
    private val isPortraitVisible: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (autoHide) {
            val flow = snapshotFlow(SheetStateLambda(scope, sheetState))
            val collector = SheetOffsetFlowCollector(
                onShow, onHide, onStateChanged, topActionButton, isPortraitVisible
            )
            // collect suspends for as long as the snapshotFlow runs, so this block ends only when
            // its scope is cancelled.
            flow.collect(collector)
        }
    }
}
