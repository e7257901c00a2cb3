package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The theme that the app's activities draw their content in: SwitchRow.applyTheme with its own
 * colours and bar icons (defaults 0x16), the dark setting following the system.
 */
object PaColorSchemes {
    @JvmStatic
    fun BaseActivity_(
        darkTheme: Boolean,
        color: Long,
        secondaryColor: Long,
        darkIconsSecondary: Boolean,
        darkIcons: Boolean,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        SwitchRow.applyTheme(
            darkTheme, color, secondaryColor, darkIconsSecondary, darkIcons,
            i0.f_2.b(composer, -1927730925, content), composer, 0, 0x16
        )
    }
}
