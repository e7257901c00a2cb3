/*
 * Colours and a label style for the food list. The vals read AppColors once, when the file is
 * loaded. The composable functions pick dark or light values from the system theme at each
 * composition, and mutedStrokeColor is strokeColor at half alpha.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppColors

/** The food list's colours and label style (app/food/FoodScreenKt.kt): its chips and action button. */
val DisabledTextColor: Color = AppColors.unavailable
/**
 * A fixed literal, so unlike its neighbours it does not follow the AppColors palette.
 */
val SpicyColor: Color = Color(0xFFE5484D)
val VeggieColor: Color = AppColors.available
val labelStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)

/** The brand's accent, resolved during composition. */
object brandColor {
    // The accent is read only during composition.
    @Composable
    fun resolve(): Color = AppColors.accent
}

@Composable
fun strokeColor(): Color = if (isSystemInDarkTheme()) AppColors.borderDark else AppColors.borderLight

@Composable
fun mutedStrokeColor(): Color = strokeColor().copy(alpha = 0.5f)

@Composable
fun surfaceColor(): Color = if (isSystemInDarkTheme()) Color(AppColors.darkSurface.toULong()) else AppColors.surface

@Composable
fun mutedSurfaceColor(): Color = if (isSystemInDarkTheme()) AppColors.borderDark else Color(AppColors.lightSurface.toULong())
