package app.checkout.payment

import androidx.compose.runtime.MutableState

class ReadyFlagHolder(
    val delegate: MutableState<Any?>,
    val mode: Int,
) {
    fun setReady(ready: Boolean) {
        // Mode 0 stores the flag; otherwise the state must hold another ReadyFlagHolder.
        when (mode) {
            0 -> delegate.value = ready
            // Forwards to the holder kept in the state.
            else -> (delegate.value as ReadyFlagHolder).setReady(ready)
        }
    }
}
