package snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The snackbar host of the screen around a composable: the sheets show their result messages (the
 * app's JSON form, see PlacesSnackMessage) through it. MainScaffold provides its own host.
 */
object SnackbarLocals {
    val localHostState = staticCompositionLocalOf { SnackbarHostState() }
}
