package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's scaffold in source form: material3's Scaffold with a top bar and the content (the business details screen). */
@Composable
fun AppScaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) =
    Scaffold(modifier = modifier, topBar = topBar, content = content)

/**
 * The app's scaffold in compiled form: material3's Scaffold with the slots its callers pass
 * (modifier, top bar, bottom bar, snackbar host, the floating button's position and the button,
 * the content), the composer, the change flags and the default mask (a set bit leaves that slot
 * at Scaffold's default).
 */
fun AppScaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButtonPosition: Int,
    floatingActionButton: Any?, content: Any?, composer: Composer, changed: Int, default: Int
) {
    // The library's default mask has the same bits for the slots before the floating button;
    // the position, the button and the content move to their places in Scaffold's order, and the
    // colours and insets stay at their defaults.
    val given = listOf(0 to 0, 1 to 1, 2 to 2, 3 to 3, 5 to 4, 4 to 5, 6 to 9)
    var mask = (1 shl 6) or (1 shl 7) or (1 shl 8)
    for ((from, to) in given) if (default and (1 shl from) != 0) mask = mask or (1 shl to)
    Y.K1_2.b(
        modifier ?: Modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        0L, 0L, null, content, composer, 0, mask
    )
}
