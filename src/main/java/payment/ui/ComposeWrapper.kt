/*
 * Restart lambda that redraws one form field through PaymentForms.formFieldByType on the given
 * composer, using the values captured at construction. The incoming changed argument is ignored.
 * The saved flags get bit 0 forced on and pass through updateChangedFlags before the call.
 */
package payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import forms.PaymentForms
import model.FormField
import values.FieldValues

internal class ComposeWrapper(
    private val formField: FormField,
    private val fieldValues: FieldValues,
    private val enabled: Boolean,
    private val fieldWidth: Float,
    private val onValueChange: (Any?) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        PaymentForms.formFieldByType(
            formField,
            fieldValues,
            enabled,
            fieldWidth,
            onValueChange,
            composer,
            updatedFlags,
        )
    }
}
