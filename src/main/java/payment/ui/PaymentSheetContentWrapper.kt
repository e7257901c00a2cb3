/*
 * Restart lambda for a single payment option item. On each call it redraws
 * PaymentMethodsUi.paymentOptionItem on the given composer with everything captured at
 * construction: the option, the spacing, the checked, enabled and error flags, the select, edit,
 * remove and details callbacks, and the modifier. As in the other wrappers, the incoming changed
 * argument is not used. The saved flags get bit 0 set and pass through updateChangedFlags, so
 * every redraw uses the caller's stored flags.
 */
package payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.PaymentMethodsUi
import app.payment2.PaymentMethodOption

internal class PaymentSheetContentWrapper(
    private val paymentOption: PaymentMethodOption,
    private val fieldSpacing: Float,
    private val isChecked: Boolean,
    private val isEnabled: Boolean,
    private val showError: Boolean,
    private val onSelect: () -> Unit,
    private val onEdit: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onDetails: (Any?) -> Unit,
    private val modifier: Modifier,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        PaymentMethodsUi.paymentOptionItem(
            paymentOption,
            fieldSpacing,
            isChecked,
            isEnabled,
            showError,
            onSelect,
            onEdit,
            onRemove,
            onDetails,
            modifier,
            composer,
            updatedFlags,
        )
    }
}
