package app.animation

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.nutrition.NutritionMainContent

/**
 * The content of the nutrition graph's main route ([TransitionSpecs.slideSpec]): the nutrition
 * main screen of the activity that hosts the graph.
 */
class TransitionLambdas private constructor() : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { NutritionMainContent(LocalContext.current as ComponentActivity) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField
        val slideSpecLambda = TransitionLambdas()
    }
}
