/*
 * Lays out a bar state as a 16 dp padded column: a progress indicator or the state's text, then a
 * full-width Continue button.
 */
package app.location.bottombar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.address.form.BottomButtonsBarState
import androidx.compose.foundation.layout.Column

/** The pane's bottom bar: the picked address's text and Continue, enabled once an address is picked. */
@Composable
fun LocationBottomBar(modifier: Modifier, state: BottomButtonsBarState, canContinue: Boolean, onContinue: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        // While isLoading is true the spinner takes the text's place, so state.text is not shown.
        if (state.isLoading) CircularProgressIndicator() else Text(state.text.resolveCompose())
        // Whether the button is enabled follows canContinue alone; isLoading plays no part in it.
        Button(onClick = onContinue, enabled = canContinue, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
    }
}
