// Thin adapter: app.ui.compose2.AppTheme.contentColor is the theme's content (text) colour of
// AppColors in compiled form (alpha, composer, default mask), as a Color.
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object AppTheme {
    @JvmStatic fun contentColor(alpha: Float, composer: Composer, mask: Int): Color =
        Color(AppColors.contentColor(alpha, composer, mask).toULong())
}
