package textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/*
 * The text field's composables in the compiled form the business/ui lambdas call them in (the
 * composer, the change flags and the default mask passed explicitly).
 */

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed and 0b1)

fun AppTextField(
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
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = compose(composer, changed) {
    TextFieldRow(modifier, text, enabled, readOnly, minLines, maxLines, visualTransformation, focusRequester, leadingIconId, onValueChange)
}

/** The empty field's hint; bit 0 of [defaults] set means no modifier was given. */
fun Placeholder(modifier: Modifier?, textStyle: TextStyle, maxLines: Int, color: Color, composer: Composer, changed: Int, defaults: Int) =
    compose(composer, changed) {
        HintText(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, textStyle, maxLines, color)
    }
