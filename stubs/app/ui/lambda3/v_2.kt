// Thin adapter: app.ui.lambda3.v_2.a(receiver, measurer) is constraintlayout-compose's semantics
// setter `designInfoProvider = measurer` of an inline ConstraintLayout.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.lambda3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

object v_2 {
    @JvmStatic fun a(receiver: SemanticsPropertyReceiver, measurer: Measurer) {
        receiver.designInfoProvider = measurer
    }
}
