package app.ui3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A paragraph of the delete-account screen, the string resource [id] (SwitchableComposable's variant 1). */
@Composable
fun DeleteAccountText(id: Int) {
    Text(stringResource(id), style = MaterialTheme.typography.bodyMedium)
}
