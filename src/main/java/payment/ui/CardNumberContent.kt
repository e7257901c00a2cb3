/*
 * Composes one of two payment UI pieces selected by kind, reusing the three untyped constructor
 * fields for different types per kind. Kind 0 shows a card number TextField that masks everything
 * except the last four digits, with a label and a card trailing icon. Any other kind wraps
 * VisibleContent in AnimatedVisibility driven by a boolean state. A kind that does not match the
 * stored field types fails at the casts.
 */
package payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import cards.CardContent
import common.textFieldColors
import fields.FieldLabel
import handlers.ContentHandler
import reveal.VisibleContent

class CardNumberContent(
    private val item: Any?,
    private val modifier: Any?,
    private val label: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Composition is skipped entirely when the masked changed bits equal 2 and the composer is
        // skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            when (kind) {
                0 -> cardNumberField(composer)
                else -> animatedContent(composer)
            }
            return Unit
        }
        composer.skipToGroupEnd()
        return Unit
    }

    private fun cardNumberField(composer: Composer) {
        val colors = textFieldColors(false, composer)
        val fieldModifier = Modifier.fillMaxWidth(1.0f)
        val card = item as CardItem
        // Only last4 appears in clear; for last4 "4242" the value reads "•••• •••• •••• 4242".
        val value = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " + card.last4
        // Edits are discarded, so the field keeps showing the masked value.
        val onValueChange = FunctionOneLambdas.IGNORE_STRING
        val labelModifier = modifier as Modifier
        val labelContent = composableLambda(composer, 1623512054, true, FieldLabel(labelModifier, 1))
        val trailingIcon = composableLambda(composer, 1857875321, true, CardContent(card, 17, label))
        TextField(
            value,
            onValueChange,
            fieldModifier,
            false,
            false,
            null,
            labelContent,
            null,
            null,
            trailingIcon,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            colors,
            composer,
            806882736,
            0,
            523696,
        )
    }

    private fun animatedContent(composer: Composer) {
        // For this kind, item is a MutableState of Boolean, modifier is a ContentHandler and label
        // is a ContentState; visibility is read on each composition.
        val visible = (item as MutableState<*>).value as Boolean
        val state = label as ContentState
        val handler = modifier as ContentHandler
        AnimatedVisibility(
            visible,
            null,
            null,
            null,
            null,
            composableLambda(composer, -1956561375, true, VisibleContent(handler, 11, state)),
            composer,
            196608,
            30,
        )
    }
}
