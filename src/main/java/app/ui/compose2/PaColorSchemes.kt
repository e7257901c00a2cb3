package app.ui.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The material theme that the app's activities draw their content in: the brand colours of
 * AppColors on a light or dark scheme, and the app's typography.
 */
object PaColorSchemes {
    @Composable
    fun BaseActivity_(
        darkTheme: Boolean,
        statusBarColor: Long,
        navigationBarColor: Long,
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        content: @Composable () -> Unit,
    ) {
        val colorScheme = if (darkTheme) {
            darkColorScheme(primary = AppColors.primary, secondary = AppColors.secondary, tertiary = AppColors.tertiary)
        } else {
            lightColorScheme(primary = AppColors.primary, secondary = AppColors.secondary, tertiary = AppColors.tertiary)
        }
        MaterialTheme(colorScheme = colorScheme, typography = PaTextStyles.typography, content = content)
    }
}
