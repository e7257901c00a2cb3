// Thin adapter: N0.r is androidx.compose.ui.semantics.SemanticsProperties (its keys under short
// names, in the library's declaration order: c = ProgressBarRangeInfo ... B = ToggleableState, C = Password, D = Error).
package N0

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object r {
    @JvmField val D = SemanticsProperties.Error

    /** c is the ProgressBarRangeInfo key; a(receiver, value) sets it on the receiver. */
    @Suppress("ClassName")
    object c {
        fun a(receiver: SemanticsPropertyReceiver, value: ProgressBarRangeInfo) = receiver.set(SemanticsProperties.ProgressBarRangeInfo, value)
    }
}
