/*
 * Holds shared no-op composable lambdas that take a Dp, with receivers G.y_2 and G.C_2.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object EmptyScopeLambda {
    @JvmField val outerInstance: @Composable G.y_2.(Dp) -> Unit = {}
    @JvmField val innerInstance: @Composable G.C_2.(Dp) -> Unit = {}
}
