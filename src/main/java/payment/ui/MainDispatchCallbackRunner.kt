package payment.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType

internal class MainDispatchCallbackRunner(
    private val onPress: () -> Unit,
) : suspend (AwaitPointerEventScope) -> Unit {
    /**
     * Reads one Main-pass event. onPress runs only for a press, and nothing here consumes the
     * event.
     */
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val event = (awaitMainPass as suspend (AwaitPointerEventScope) -> PointerEvent)(scope)
        if (event.type == PointerEventType.Press) {
            onPress()
        }
    }
}

/** The Main-pass read as a lambda of the restricted scope: Kotlin lets only such a lambda call awaitPointerEvent. */
private val awaitMainPass: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(PointerEventPass.Main) }
