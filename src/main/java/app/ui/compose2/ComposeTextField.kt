/*
 * Puts the app's text field together on a composer the caller supplies. One TextFieldInnerContent
 * is built first as the decoration; then a Column with the BasicTextField and an optional
 * supporting line is run on that composer. The text state stays with the caller: the field shows
 * text and reports edits only through onValueChange.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's text field in compiled form (composer and change flags handed in, as
 * ForwardingLabeledField replays it): a BasicTextField bound to [text] and [onValueChange],
 * decorated by TextFieldInnerContent (rounded tinted box, [placeholder] while empty, the leading
 * and trailing slots given [fieldHeight]), with [supportingText] under it when not empty.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ComposeTextField(
    modifier: Modifier,
    fieldHeight: Float,
    text: String,
    placeholder: String,
    supportingText: String,
    keyboardOptions: KeyboardOptions,
    minLines: Int,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    leadingContent: Function4<BoxScope, Dp, Composer, Int, Unit>,
    trailingContent: Function4<ColumnScope, Dp, Composer, Int, Unit>,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Built once per call, outside the composable lambda. The decoration box then reuses this one
    // instance on every decoration pass.
    val decoration = TextFieldInnerContent(true, fieldHeight, leadingContent, text, placeholder, trailingContent)
    val field: @Composable () -> Unit = {
        Column(modifier) {
            // minLines is forced to 1 for a single line and to at least 1 otherwise, because
            // BasicTextField rejects values below 1. Example: minLines 0 with singleLine false
            // becomes 1.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = singleLine,
                minLines = if (singleLine) 1 else minLines.coerceAtLeast(1),
                keyboardOptions = keyboardOptions,
                visualTransformation = visualTransformation,
                decorationBox = { inner -> decoration.invoke(inner as (Composer, Int) -> Unit, currentComposer, 0) }
            )
            // An empty supportingText adds nothing, so no blank line or padding shows under the
            // field.
            if (supportingText.isNotEmpty()) {
                Text(supportingText, Modifier.padding(start = 16.dp, top = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    (field as (Composer, Int) -> Unit).invoke(composer, 0)
}
