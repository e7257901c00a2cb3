// Thin adapter: N0.t_2 is androidx.compose.ui.semantics.SemanticsPropertiesKt, the property setters
// on a SemanticsPropertyReceiver (e = role, f = testTag, the next one in the library's order).
package N0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object t_2 {
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.testTag = value
    }
}
