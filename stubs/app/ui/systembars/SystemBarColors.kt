// Humanized names of the system-bar colour calls of the H7.b_2 adapter (changed flags, colour,
// composer, dark icons).
package app.ui.systembars

import androidx.compose.runtime.Composer

fun StatusBarColor(changed: Int, color: Long, composer: Composer, darkIcons: Boolean) =
    H7.b_2.t(changed, color, composer, darkIcons)

fun NavigationBarColor(changed: Int, color: Long, composer: Composer, darkIcons: Boolean) =
    H7.b_2.l(changed, color, composer, darkIcons)
