/*
 * Restart lambda that redraws one of three payment controls with the arguments it captured.
 * Variant 0 draws a selection row, 1 a compact selection row, and any other value an action
 * button. Two fields serve both shapes: callbackOrText holds the rows' change callback or the
 * button's label, and modifierOrAction holds the rows' modifier or the button's click action.
 * invoke casts them back according to variant, so each instance's variant must match what its
 * constructor stored.
 */
package payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui3.PaymentUiUtils
import components.PaymentMethodsUi

internal class PaymentButtonLambdaWrapper : (Composer, Int) -> Unit {
    private val variant: Int
    private val amount: Float
    private val isPrimary: Boolean
    private val isEnabled: Boolean
    private val callbackOrText: Any?
    private val modifierOrAction: Any?
    private val flags: Int

    /**
     * Row constructor. The caller's variant is expected to be 0 or 1, because any other value
     * sends invoke to the button branch, which needs a String and a no-argument function.
     */
    constructor(
        amount: Float,
        isPrimary: Boolean,
        isEnabled: Boolean,
        onChange: (Any?) -> Unit,
        modifier: Modifier,
        flags: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.amount = amount
        this.isPrimary = isPrimary
        this.isEnabled = isEnabled
        this.callbackOrText = onChange
        this.modifierOrAction = modifier
        this.flags = flags
    }

    /**
     * Button constructor. It always selects the action-button branch, which invoke takes for every
     * variant other than 0 and 1.
     */
    constructor(
        text: String,
        isPrimary: Boolean,
        isEnabled: Boolean,
        amount: Float,
        onClick: () -> Unit,
        flags: Int,
    ) {
        this.variant = 2
        this.callbackOrText = text
        this.isPrimary = isPrimary
        this.isEnabled = isEnabled
        this.amount = amount
        this.modifierOrAction = onClick
        this.flags = flags
    }

    /**
     * Casts to function types check only the function's arity at runtime, since parameter and
     * return types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other wrappers, bit 0 is forced on in the saved flags before
        // updateChangedFlags, and the incoming changed value is not used.
        val updatedFlags = updateChangedFlags(flags or 1)
        when (variant) {
            0 -> PaymentMethodsUi.selectionRow(
                amount,
                isPrimary,
                isEnabled,
                callbackOrText as (Any?) -> Unit,
                modifierOrAction as Modifier,
                composer,
                updatedFlags,
            )
            1 -> PaymentMethodsUi.compactSelectionRow(
                amount,
                isPrimary,
                isEnabled,
                callbackOrText as (Any?) -> Unit,
                modifierOrAction as Modifier,
                composer,
                updatedFlags,
            )
            else -> PaymentUiUtils.actionButton(
                callbackOrText as String,
                isPrimary,
                isEnabled,
                amount,
                modifierOrAction as () -> Unit,
                composer,
                updatedFlags,
            )
        }
    }
}
