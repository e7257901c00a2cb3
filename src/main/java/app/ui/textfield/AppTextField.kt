/*
 * Wraps OutlinedTextField as a one-line input whose label is a string resource formatted with its
 * arguments. The caller holds the value and handles each change.
 */
package app.ui.textfield

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.config.ResourceText

/** The app's single-line text field, with [hint] as its label. */
@Composable
fun AppTextField(modifier: Modifier = Modifier, hint: ResourceText, value: String, onValueChange: (String) -> Unit) {
    // singleLine keeps the text on one line and keeps Enter from adding new lines.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(stringResource(hint.resId, *hint.args)) },
        singleLine = true,
    )
}
