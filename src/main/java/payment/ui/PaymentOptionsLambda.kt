/*
 * Serves two roles chosen by kind. Kind 0 is a three-argument transform that forwards a selection,
 * credential result and option list to the captured view model's paymentSelection. Any other kind
 * is lazy list item content: a full-width ClickableRow between two spacers of 16, whose click
 * leads to the captured NavigationAction.
 */
package payment.ui

import actions.NavigationActionCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.CredentialResult
import app.ui.NavigationAction
import app.payment2.PaymentMethodOption
import rows.ClickableRow
import sections.SectionContent
import selection.PaymentSelection
import spacing.VerticalSpacer
import app.payment.PaymentViewModel2

class PaymentOptionsLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of captured depends on kind: a PaymentViewModel2 for kind 0, a NavigationAction
     * otherwise. A mismatch throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> paymentSelection(
                p1 as PaymentSelection,
                p2 as CredentialResult,
                p3 as List<PaymentMethodOption>,
            )
            else -> sectionContainer(
                p1 as LazyItemScope,
                p2 as Composer,
                (p3 as Number).toInt(),
                captured as NavigationAction,
            )
        }
    }

    private fun paymentSelection(
        selection: PaymentSelection,
        result: CredentialResult,
        paymentOptionsItems: List<PaymentMethodOption>,
    ): Any? =
        (captured as PaymentViewModel2).paymentSelection(selection, result, paymentOptionsItems)

    private fun sectionContainer(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
        navigation: NavigationAction,
    ): Unit {
        // The body is skipped when the masked changed bits equal 16 and the composer is skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            VerticalSpacer(16, composer, 6)
            val modifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(-1952896556)
            // The click callback is remembered and rebuilt only when navigation changes or nothing
            // has been stored yet, so recompositions keep the same callback instance.
            val invalid = composer.changed(navigation)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = NavigationActionCallback(navigation, 5)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            ClickableRow(
                modifier,
                0.0f,
                false,
                null,
                onClick as Function0<*>,
                SectionContent.content,
                composer,
                196614,
                14,
            )
            VerticalSpacer(16, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
