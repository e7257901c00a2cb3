@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import S.Q2_2

/**
 * Animates the sheet back to the collapsed state.
 */
internal suspend fun CollapseSheet(sheetState: Q2_2<SheetValue>) {
    // This launches no coroutine of its own, so the animation runs in, and is cancelled with, the
    // caller's coroutine.
    animateSheetTo(sheetState, SheetValue.Collapsed)
}
