/*
 * Shows a fixed English message beside two text buttons. Each button calls one of the
 * UpdateCardActions lambdas. The card keeps no state, so its caller decides whether it is shown.
 */
package app.update

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The update banner's actions. */
class UpdateCardActions(val onDismiss: () -> Unit, val onUpdate: () -> Unit)

/** The banner offering a newer version of the app. */
@Composable
fun UpdateCard(actions: UpdateCardActions) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("A new version is available")
        // The buttons call the lambdas directly; nothing here hides the card after a tap.
        TextButton(onClick = actions.onUpdate) { Text("Update") }
        TextButton(onClick = actions.onDismiss) { Text("Not now") }
    }
}
