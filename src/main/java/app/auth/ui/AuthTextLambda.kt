/*
 * Displays the localized magic-link description text from the data module's string resources.
 */
package app.auth.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun AuthTextContent() {
    Text(stringResource(app.data.R.string.app_authorization_send_magic_link_description))
}
