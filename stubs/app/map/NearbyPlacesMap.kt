// Maps rendering stand-in (GUIDE §5): the home screen's map of nearby places is a plain surface
// that says where it is centred and how many place markers it holds; its location button hands
// the tap to the screen's own location toggle.
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun NearbyPlacesMap(
    modifier: Modifier,
    location: Pair<Double, Double>?,
    places: List<*>,
    spacing: Dp,
    isEnabled: Boolean,
    onLocationToggle: kotlin.jvm.functions.Function1<Any?, Any?>,
) {
    Column(modifier.background(Color(0xFFDDE8D8))) {
        Text(location?.let { "Map ${it.first}, ${it.second}: ${places.size} places" } ?: "Map")
        TextButton(onClick = { onLocationToggle(true) }, enabled = isEnabled) { Text("Use my location") }
    }
}
