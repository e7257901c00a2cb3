/*
 * Opens or closes a boolean state and reports the change through callback. Kind 0 acts only when
 * the state is false, so repeated opens send OnOpened once. Other kinds always set false and send
 * OnClosed.
 */
package payment.ui

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
    private val callback: Function1<Any?, Any?>,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                if (!state.value) {
                    state.value = true
                    callback.invoke(OnOpened)
                }
            }
            else -> {
                state.value = false
                callback.invoke(OnClosed)
            }
        }
    }
}
