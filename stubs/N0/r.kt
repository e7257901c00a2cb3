// Thin adapter: N0.r is androidx.compose.ui.semantics.SemanticsProperties (its keys under short
// names, in the library's declaration order: ... c = ProgressBarRangeInfo, B = ToggleableState,
// C = Password, D = Error). a(receiver, value) on a key sets it on the receiver
// (SemanticsPropertyReceiver.set).
package N0

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object r {
    @JvmField val c = SemanticsProperties.ProgressBarRangeInfo
    @JvmField val D = SemanticsProperties.Error
}

fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) {
    receiver[this] = value
}
