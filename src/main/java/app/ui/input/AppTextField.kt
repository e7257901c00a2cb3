/*
 * Shows the app's outlined, full-width text field: the caller owns the text and gets each edit
 * through onValueChange, the label comes from a string resource id, and keyboard options come from
 * a TextInputConfig.
 */
package app.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.input.TextInputConfig

/** The app's text field: [label] (a string resource) as its label, an optional leading icon, up to [maxLines] lines. */
@Composable
fun AppTextField(
    value: String,
    isError: Boolean = false,
    maxLines: Int,
    label: Int,
    inputConfig: TextInputConfig = TextInputConfig(),
    iconRes: Int?,
    onValueChange: (String) -> Unit,
) {
    // The field shows only value, so an edit appears once the caller passes the new text back; a
    // null iconRes gives no leading icon.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        leadingIcon = iconRes?.let { { Icon(painterResource(it), contentDescription = null) } },
        isError = isError,
        maxLines = maxLines,
        keyboardOptions = inputConfig.keyboardOptions,
    )
}
