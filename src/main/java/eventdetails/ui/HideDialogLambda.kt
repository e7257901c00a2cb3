/*
 * A reusable dismiss callback bound to the dialog-visibility and selected-index states created in
 * EventDetailsContent. Every kind value runs the same reset, setting visibility to false and the
 * index to -1. As a result, the kind passed to the constructor does not change the outcome.
 */
package eventdetails.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Hides the photo dialog and clears the selected photo index.
class HideDialogLambda(
    private val kind: Int,
    private val visibleState: MutableState<Boolean>,
    private val indexState: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                visibleState.value = false
                indexState.intValue = -1
            }
            1 -> {
                visibleState.value = false
                indexState.intValue = -1
            }
            else -> {
                visibleState.value = false
                indexState.intValue = -1
            }
        }
    }
}
