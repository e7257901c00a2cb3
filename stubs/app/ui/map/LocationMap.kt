// Maps rendering stand-in (GUIDE §5): the maps SDK can't draw here, so the map is a plain surface
// that shows the camera centre; the centre it is given is reported to the camera listener, as the
// map reports where its camera rests.
package app.ui.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LocationMap(
    modifier: Modifier,
    isTracking: Boolean,
    location: Pair<*, *>?,
    contentPadding: PaddingValues,
    maxZoom: Float,
    minZoom: Float,
    cameraListener: (Pair<Double, Double>?) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(location) { cameraListener(location as Pair<Double, Double>?) }
    Box(modifier.fillMaxSize().background(Color(0xFFDDE8D8)).padding(contentPadding), contentAlignment = Alignment.Center) {
        Text(location?.let { "Map ${it.first}, ${it.second}" } ?: "Map")
    }
}
