package theme

import androidx.compose.runtime.Composer
import app.ui.compose2.AppColors

/** The app's theme colours as the compiled item content reads them (raw colour values). */
object ThemeColors {
    /** The surface colour of the app's cards and rows. */
    @JvmStatic
    fun surfaceColor(composer: Composer): Long = AppColors.lightSurface
}
