package app.ui.compose2

import androidx.compose.runtime.Composable

/** Empty composable contents that PaLambdaSet wraps, one per slot. */
object EmptyTypeA {
    @JvmField val first: @Composable () -> Unit = {}
    @JvmField val second: @Composable () -> Unit = {}
    @JvmField val third: @Composable () -> Unit = {}
    @JvmField val fourth: @Composable () -> Unit = {}
}
