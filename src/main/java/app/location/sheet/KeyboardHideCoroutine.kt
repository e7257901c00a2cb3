/*
 * Hides the soft keyboard if a controller is present, waits 500 ms, then animates the sheet to
 * Collapsed. If the coroutine is cancelled during the delay, the animation is never started.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import S.Q2_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun KeyboardHideCoroutine(softwareKeyboardController: SoftwareKeyboardController?, animatedOffsetState: Q2_2<*>) {
    softwareKeyboardController?.hide()
    delay(500L)
    animateSheetTo(animatedOffsetState, SheetValue.Collapsed)
}
