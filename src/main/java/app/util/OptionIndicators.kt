package app.util

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** The mark of a basket option that may be chosen with others: ticked once chosen. */
@Composable
fun CheckIcon(selected: Boolean) {
    Checkbox(checked = selected, onCheckedChange = null)
}

/** The mark of a basket option that is chosen alone: filled once chosen. */
@Composable
fun RadioButton(selected: Boolean) {
    androidx.compose.material3.RadioButton(selected = selected, onClick = null)
}
