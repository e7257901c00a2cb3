package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Each val is created once, so every caller shares one no-op instance.
 */
object EmptyScopeLambda {
    val outerInstance: @Composable G.y_2.(Dp) -> Unit = {}
    val innerInstance: @Composable G.C_2.(Dp) -> Unit = {}
}
