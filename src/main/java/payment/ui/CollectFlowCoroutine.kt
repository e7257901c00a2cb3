/*
 * Pointer-input handler that runs MainDispatchCallbackRunner on each gesture. That runner calls
 * onPress when the first event read on the Main pass is a press.
 */
package payment.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CollectFlowCoroutine(
    private val onPress: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture(MainDispatchCallbackRunner(onPress))
    }
}
