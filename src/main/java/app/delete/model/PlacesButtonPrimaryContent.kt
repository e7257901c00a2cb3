/*
 * Provides headline Text content for a place-choosing button as an invoke extension on q0_2, so it
 * is only callable with that receiver in scope; the variant selects the string.
 */
package app.delete.model

import com.jalbenia.tech.places.R
import G.q0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose2.PaTextStyles

class PlacesButtonPrimaryContent(private val variant: Int) {
    @Composable
    operator fun q0_2.invoke() {
        // Any variant other than 0 shows the place_button_choose_i string.
        when (variant) {
            0 -> Text(text = stringResource(R.string.place_button_choose_ii), style = PaTextStyles.headline)
            else -> Text(text = stringResource(R.string.place_button_choose_i), style = PaTextStyles.headline)
        }
    }

    companion object {
        val placesPrimaryLabel       = PlacesButtonPrimaryContent(0)
        val placesSecondaryLabel     = PlacesButtonPrimaryContent(1)
    }
}
