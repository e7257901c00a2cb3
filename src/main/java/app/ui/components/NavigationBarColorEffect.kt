package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Colours the navigation bar of the hosting activity after each composition; darkIcons asks for
 * dark navigation-bar icons. H7.b_2's navigation-bar effect, with the colour as its caller
 * (MainScreen) holds it.
 */
fun NavigationBarColorEffect(changed: Int, color: Color, composer: Composer, darkIcons: Boolean) =
    H7.b_2.l(changed, color.value.toLong(), composer, darkIcons)
