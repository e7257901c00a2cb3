package app.location

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.list.state.CurrentLocationState

/** Picks what the nearby places are found around: the address in use or the device's position. */
@Composable
fun LocationStateSelector(onSelected: kotlin.jvm.functions.Function1<Any?, Any?>) {
    Row {
        TextButton(onClick = { onSelected(CurrentLocationState.NearbyPlaces) }) { Text("Near my address") }
        TextButton(onClick = { onSelected(CurrentLocationState.CurrentLocation) }) { Text("Near me") }
    }
}
