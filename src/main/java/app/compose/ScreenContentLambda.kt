/*
 * Draws one nearby place of the home list from a compiled-content call. invoke wraps PlaceRow in a
 * composable lambda and runs it with the composer it was given. PlaceRow shows the place's name as
 * a text button that hands that place back to the stored click handler.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.dto.BusinessResponse

/**
 * One nearby place in the home list, as compiled content: (place, composer, change flags);
 * [onClick] receives the place tapped.
 */
class ScreenContentLambda(private val onClick: (BusinessResponse) -> Unit) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(place: Any?, composer: Composer, changed: Int) {
        // An item that is not a BusinessResponse draws nothing.
        val content: @Composable () -> Unit = { if (place is BusinessResponse) PlaceRow(place, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun PlaceRow(place: BusinessResponse, onClick: (BusinessResponse) -> Unit) {
    androidx.compose.material3.TextButton(onClick = { onClick(place) }) {
        // A place with a null name shows an empty label.
        Text(place.name.orEmpty(), Modifier.padding(vertical = 4.dp))
    }
}
