/*
 * Hides the sheet, suspending until hide returns, then clears the visible flag; if hide throws,
 * the flag keeps its value.
 */
package app.review.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class HideSheetLambda(
    private val sheetState: SheetState,
    private val sheetVisibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        this.sheetVisibleState.value = false
    }
}
