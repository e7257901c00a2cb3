package payment.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

internal class MainDispatchCallbackRunner(
    private val onPress: () -> Unit,
) : suspend AwaitPointerEventScope.() -> Unit {
    /**
     * Reads one Main-pass event. onPress runs only for a press, and nothing here consumes the
     * event.
     */
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main)
        if (event.type == PointerEventType.Press) {
            onPress()
        }
    }
}
