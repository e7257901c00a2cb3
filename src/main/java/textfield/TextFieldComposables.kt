/*
 * Draws the app's text field as a row: an optional leading icon, then a BasicTextField whose
 * decoration box lays the hint under the text while the text is empty. TextFieldRow owns the
 * layout and editing, and HintText draws the hint. TextFieldRow passes HintText the field's own
 * style and line limit, so the hint sits where the text will be. The field keeps no text state of
 * its own: callers supply text and take edits through onValueChange.
 */
package textfield

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import com.jalbenia.tech.places.R

/**
 * The app's text field: a 40 dp leading icon box when [leadingIconId] is given, then the text,
 * editable unless [readOnly] or not [enabled], with the hint while it is empty.
 */
@Composable
internal fun TextFieldRow(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    readOnly: Boolean,
    minLines: Int,
    maxLines: Int,
    visualTransformation: VisualTransformation,
    focusRequester: FocusRequester?,
    leadingIconId: Int?,
    onValueChange: (String) -> Unit,
) {
    // One style is shared by the field and its hint, so typing replaces the hint without the line
    // shifting.
    val style = PaTextStyles.body
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (leadingIconId != null) {
            // width(40.dp) comes first and fixes the width, so the later size(24.dp) can only set
            // the height; the icon gets a 40 by 24 dp box.
            Icon(painterResource(leadingIconId), null, Modifier.width(40.dp).size(24.dp))
        }
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier).padding(vertical = 8.dp),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = style,
            minLines = minLines,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { inner ->
                if (text.isEmpty()) HintText(Modifier, style, maxLines, if (enabled) AppColors.accent else Color.Gray)
                inner()
            },
        )
    }
}

/** The hint an empty text field shows, in [color] and [textStyle], cut to [maxLines]. */
@Composable
internal fun HintText(modifier: Modifier, textStyle: TextStyle, maxLines: Int, color: Color) {
    // With maxLines 1, a hint too long for the width ends in an ellipsis instead of wrapping.
    Text(stringResource(R.string.text_field_hint), modifier, color = color, style = textStyle, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
