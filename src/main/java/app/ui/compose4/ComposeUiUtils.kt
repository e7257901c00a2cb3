package app.ui.compose4

import util.KeyFormatter

object ComposeUiUtils {
    /** The key a location's stored pages and filter options go under (see [KeyFormatter]). */
    @JvmStatic
    fun formatCoordinates(latLng: Pair<Double, Double>): String = KeyFormatter.format(latLng)

    /** Throws the failure a resumed coroutine step carries (kotlin.ResultKt.throwOnFailure). */
    @JvmStatic
    fun throwIfFailure(result: Any?) = Wh.a_2.X(result)
}
