/*
 * Restart lambda that redraws PaymentMethodsUi.content on the given composer with the state flow,
 * enabled flag, selected index and item count captured when it was created. The saved flags get
 * bit 0 set and pass through updateChangedFlags, and the incoming changed value is ignored.
 */
package payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.PaymentMethodsUi
import kotlinx.coroutines.flow.MutableStateFlow

internal class PaymentMethodsContentWrapper(
    private val stateFlow: MutableStateFlow<Any?>,
    private val enabled: Boolean,
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        PaymentMethodsUi.content(
            stateFlow,
            enabled,
            selectedIndex,
            itemCount,
            composer,
            updatedFlags,
        )
    }
}
