// Thin adapter: Y.K1_2 is material3's ScaffoldKt; b(...) is Scaffold with the composer, change
// flags and default mask of its JVM form (modifier, topBar, bottomBar, snackbarHost,
// floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content).
@file:Suppress("ClassName")

package Y

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object K1_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int
    ) {
        MangledCalls.call(
            "androidx.compose.material3.ScaffoldKt", "Scaffold", modifier, topBar, bottomBar, snackbarHost,
            floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
            content, composer, changed, default
        )
    }
}
