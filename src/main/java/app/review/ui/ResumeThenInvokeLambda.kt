/*
 * Hides a bottom sheet, then runs the callback once the hiding completes.
 */
package app.review.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ResumeThenInvokeLambda(
    private val caller: SheetState,
    private val context: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A cancellation during the hide animation throws here, so the callback never runs.
        caller.hide()
        context.invoke()
    }
}
