package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * The theme that the app's activities draw their content in: SwitchRow.applyTheme with its own
 * colours and bar icons (defaults 0x16), the dark setting following the system.
 */
object PaColorSchemes {
    @Composable
    fun BaseActivity_(
        darkTheme: Boolean,
        color: Long,
        secondaryColor: Long,
        darkIconsSecondary: Boolean,
        darkIcons: Boolean,
        content: @Composable () -> Unit,
    ) {
        SwitchRow.applyTheme(
            darkTheme, color, secondaryColor, darkIconsSecondary, darkIcons,
            rememberComposableLambda(-1927730925, true, content), currentComposer, 0, 0x16
        )
    }
}
