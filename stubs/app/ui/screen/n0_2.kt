// Maps stand-in (GUIDE §5): app.ui.screen.n0_2 is the obfuscated map-centre state the map screen
// remembers (maps-compose, not served here): [a] holds the centre the map shows, [b] moves it.
@file:Suppress("ClassName")

package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng

class n0_2(initial: LatLng? = null) {
    @JvmField val a: MutableState<LatLng?> = mutableStateOf(initial)

    fun b(target: LatLng) {
        a.value = target
    }
}
