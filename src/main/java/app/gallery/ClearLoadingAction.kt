/*
 * Closes the gallery's image sheet by animating it hidden, then clearing its visibility flag and
 * selected index.
 */
package app.gallery

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ClearLoadingAction(
private val sheetState: SheetState,
private val showSheet: MutableState<Boolean>,
private val selectedIndex: MutableIntState
) {

suspend fun clear() {
    // Hiding first keeps the selected image drawn while the sheet slides away, because an index of
    // -1 empties the sheet content.
    sheetState.hide()
    showSheet.value = false
    selectedIndex.intValue = -1
}
}
