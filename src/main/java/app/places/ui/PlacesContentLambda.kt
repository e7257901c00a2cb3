/*
 * Holds preset composable content slots for the places screens: a button-row label and image
 * content for a box. Because they are properties of an object, each slot is a single shared
 * lambda.
 */
package app.places.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.ui.PlacesImageDefault
import app.ui.compose2.PaTextStyles

internal object PlacesContentLambda {
    /**
     * Row content: the update label drawn in the light body text style.
     */
    val placesButton: @Composable RowScope.() -> Unit = {
        Text("Update now", color = s0.u_2(s0.u_2.e), style = PaTextStyles.bodyLight)
    }

    val placesImage: @Composable BoxScope.() -> Unit = {
        PlacesImageDefault(androidx.compose.foundation.layout.c_2.c, 24.dp)
    }

    /**
     * Same body as placesImage: the default image at 24.dp.
     */
    val placesImageDefault: @Composable BoxScope.() -> Unit = {
        PlacesImageDefault(androidx.compose.foundation.layout.c_2.c, 24.dp)
    }
}
