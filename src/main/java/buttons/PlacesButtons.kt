/*
 * Both buttons wrap a platform button and stretch it to full width by adding fillMaxWidth after
 * the caller's modifier. The primary button hands its row content to the design system's primary
 * button. The secondary builds an OutlinedButton itself.
 */
package buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The app's main button (app.designsystem.PlacesButtonPrimary), full width. */
@Composable
fun PlacesButtonPrimary(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    app.designsystem.PlacesButtonPrimary(modifier.fillMaxWidth(), enabled, onClick, content)

/** The app's secondary (outlined) button, full width, its content centred in a box. */
@Composable
fun PlacesButtonSecondary(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    // A width the caller sets comes before fillMaxWidth in the chain.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        // The Box gives the content a BoxScope in place of the button's RowScope, and centres it.
        Box(contentAlignment = Alignment.Center, content = content)
    }
}
