/*
 * When invoked with a Composer, calls one of two composables with the stored altSurfaceColor and
 * onDismiss. The incoming changed argument is ignored, and the stored algBudget supplies the flags
 * instead.
 */
package app.auth.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import helpers.UiHelpers
import kotlin.jvm.internal.Lambda
import app.util.DialogHost

// Recomposition callback that calls one of two content functions again with the stored changed flags.
class ContentLambda(
    val altSurfaceColor: Boolean,
    val onDismiss: () -> Unit,
    val algBudget: Int,
    val _variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (_variant) {
            // Bit 0 is always set before updateChangedFlags, so an algBudget of 6 is passed on as
            // 7. Any _variant other than 0 reaches DialogHost.show.
            0 -> UiHelpers.submitButton(
                altSurfaceColor, onDismiss,
                composer, updateChangedFlags(algBudget or 1)
            )

            else -> DialogHost.show(
                altSurfaceColor, onDismiss,
                composer, updateChangedFlags(algBudget or 1)
            )
        }
    }
}
