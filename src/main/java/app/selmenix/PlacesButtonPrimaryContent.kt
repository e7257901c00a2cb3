/*
 * Composable that draws the primary payment button's label. It resolves the
 * cp_payment_button_payment2 string through the current composer and draws it with G2_2.b in the
 * headline style.
 */
package app.selmenix

import G.q0_2
import Y.G2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose2.PaTextStyles
import app.ui.compose4.ComposeNavigation
import com.jalbenia.tech.places.R

@Composable
fun PlacesButtonPrimaryContent() {
    G2_2.b(
        text = ComposeNavigation.stringResource(currentComposer, R.string.cp_payment_button_payment2),
        style = PaTextStyles.headline
    )
}
