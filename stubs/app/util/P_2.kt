// Thin adapter: app.util.P_2 is an R8-merged bag of library functions; I(modifier, degrees) is
// compose-ui's Modifier.rotate.
@file:Suppress("ClassName")

package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object P_2 {
    @JvmStatic
    fun I(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
