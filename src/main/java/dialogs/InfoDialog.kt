package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalbenia.tech.places.R

/** What the wallet holds and how to use it; closed through [onDismiss]. */
@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.wallet_info_close)) } },
        title = { Text(stringResource(R.string.wallet_info_title)) },
        text = { Text(stringResource(R.string.wallet_info_body)) },
    )
}

/** The same dialog, shown while [visible]. */
@Composable
fun InfoDialog(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) InfoDialog(onDismiss)
}
