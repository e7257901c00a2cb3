/*
 * Lays out a Scaffold with its content padded below the top bar and, while visible is true, draws
 * a ModalBottomSheet over it whose offset is streamed to onOffsetChange. The sheet exists only
 * while visible, so the caller owns showing and hiding it, and onDismissRequest is how the sheet
 * asks for that.
 */
package app.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen with a top bar whose content can open a full-height sheet over it (the gallery's
 * picture viewer): what GalleryScreenUi calls ModalBottomSheet. [onOffsetChange] follows the
 * sheet's drag offset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GallerySheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    visible: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    scrimColor: Color,
    onOffsetChange: (Float) -> Unit,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
) {
    Scaffold(topBar = topBar) { padding -> Box(Modifier.padding(padding)) { content() } }
    if (visible) {
        // Keyed on sheetState, so the collection restarts only for a new state and stops once
        // visible turns false.
        LaunchedEffect(sheetState) {
            // requireOffset throws before the sheet is first measured, so the offset reads as 0
            // until then; snapshotFlow emits only when the read value changes.
            snapshotFlow { runCatching { sheetState.requireOffset() }.getOrDefault(0f) }.collect(onOffsetChange)
        }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            scrimColor = scrimColor,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = dismissOnBackPress, shouldDismissOnClickOutside = dismissOnClickOutside),
        ) { sheetContent() }
    }
}
