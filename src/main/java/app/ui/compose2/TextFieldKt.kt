/*
 * Builds a labelled text input on top of BasicTextField: an optional label, a fixed gap, then a
 * row with leading content, the editable text with a hint under it, and trailing content. The
 * caller owns the text, because value comes in and every edit goes back out through onValueChange,
 * and nothing is stored here. TextLabel draws the one-line, ellipsized label placed above the
 * field.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Used as the default minimum height of the field row, so the row can grow taller but never
 * shrinks below 48.dp.
 */
internal val DefaultMinHeight = 48.dp

@Composable
fun OutlinedTextFieldLayout(
    modifier: Modifier = Modifier,
    minHeight: Dp = DefaultMinHeight,
    value: String,
    label: String = "",
    hint: String = "",
    keyboardOptions: KeyboardOptions,
    maxLines: Int = 1,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    val finalModifier = modifier.wrapContentHeight().fillMaxWidth()

    Column(modifier = finalModifier) {
        // An empty label skips the label text, but the spacer below is still added, so the 4.dp
        // gap stays either way.
        if (label.isNotEmpty()) {
            TextLabel(label)
        }

        Spacer(modifier = Modifier.height(4.dp))

        // singleLine is derived from maxLines: only maxLines == 1 gives a single-line field, while
        // for example maxLines = 3 lets the text wrap over up to three lines.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            enabled = enabled,
            readOnly = false,
            textStyle = PaTextStyles.Label.copy(color = inputTextColor()),
            keyboardOptions = keyboardOptions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                // Leading content, then the hint or the entered text, then trailing content
                Row(
                    modifier = Modifier.heightIn(min = minHeight),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    leadingContent()
                    // weight(1f) gives the text box all the width left over after the leading and
                    // trailing content have been measured.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint shows only while value is empty and is drawn before
                        // innerTextField, so the cursor appears over it. The hint uses the Label
                        // style without the input text colour.
                        if (value.isEmpty()) {
                            Text(text = hint, style = PaTextStyles.Label)
                        }
                        innerTextField()
                    }
                    trailingContent()
                }
            },
        )
    }
}

@Composable
fun TextLabel(text: String, modifier: Modifier = Modifier) {
    // softWrap = false together with maxLines = 1 keeps the label on one line and cuts off a long
    // label with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = labelTextColor(),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = PaTextStyles.Label,
    )
}
