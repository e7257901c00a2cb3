/*
 * Serves as the content lambda of a navigation destination, picking a screen by kind and ignoring
 * both the animation scope and the back stack entry. Kind 0 shows the gallery, kind 1 nutrition
 * onboarding, kind 2 the review list, and any other kind event details.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.gallery.GalleryScreenUi
import app.review.ui.ReviewListScreen
import app.ui.common.NutritionOnboardingScreen
import eventdetails.ui.EventDetailsScreen

class ScreenWrapper(private val onBack : () -> Unit, private val kind : Int) 
    : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
    {
        when (kind) {
            0 -> GalleryScreenUi.showScreen(null, onBack)

            // onBack fills both callback parameters, so either one leads back the same way.
            1 -> NutritionOnboardingScreen(
                null,
                onBack,
                onBack,
            )
            2 -> ReviewListScreen(null, onBack)
            else -> EventDetailsScreen(null, onBack)
        }
      
    }
}
