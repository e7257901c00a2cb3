package app.auth.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.TabComposables

/**
 * Shows the host for [content]; kinds other than 0, 1 and 3 pass an extra modifier.
 */
class ComposableContentLambda(
    private val content: SnackbarHostState,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        // Kinds 0, 1 and 3 keep the default modifier; every other kind passes one derived from
        // Modifier.
        when (kind) {
            0, 1, 3 -> TabComposables.dropdownField(hostState = content)
            else -> TabComposables.dropdownField(G.f_2.n(Modifier), content)
        }
    }
}
