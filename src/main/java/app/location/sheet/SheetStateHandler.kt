@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import S.Q2_2
import ki.e_2
import kotlinx.coroutines.launch

/**
 * A callable object that animates the sheet to a target value.
 *
 * Invoke as: `sheetStateHandler(sheetValue)`.
 */
internal class SheetStateHandler(
    private val scope: e_2,
    private val sheetState: Q2_2<SheetValue>,
    private val type: Int, // selects which of the two handlers this instance is
) : (SheetValue) -> Unit {
    override fun invoke(sheetValue: SheetValue) {
        // Both branches launch the same animation in scope, so every type value animates to
        // sheetValue. invoke returns before the animation finishes.
        when (type) {
            0 -> {
                scope.launch {
                    animateSheetTo(sheetState, sheetValue)
                }
            }

            else -> {
                scope.launch {
                    animateSheetTo(sheetState, sheetValue)
                }
            }
        }
    }
}
