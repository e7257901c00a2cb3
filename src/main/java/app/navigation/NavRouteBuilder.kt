/*
 * Adds one composable destination to a navigation graph. The three strings become the default
 * values of the route's three string arguments, and onBack goes to the ScreenWrapper that draws
 * the screen.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.common.NavArgumentSetter

// Registers either the gallery route (branch 0) or the review list route (any other branch).
class NavRouteBuilder(private val first: String, private val second: String, private val third: String, private val onBack : () -> Unit, val branch:Int) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graph: NavGraphBuilder) {
        return when (branch) {
            0 -> {
                // ArgumentSetter codes 0, 1 and 2 each make the argument a string whose default is
                // the raw value, not URL-encoded. ScreenWrapper kind 0 shows the gallery UI.
                graph.composable(
                    route = "gallery_screen_route/{id}/{type}/toolbar_title",


                    arguments = listOf(
                       navArgument("id", ArgumentSetter(first, 0)),

                        navArgument("type", ArgumentSetter(second, 1)),

                        navArgument("toolbar_title", ArgumentSetter(third, 2))
                    ),


                    content = ScreenWrapper(onBack, 0)
                )
            }

            else -> {
                // The review route uses NavArgumentSetter codes 10 to 12 and ScreenWrapper kind 2,
                // which renders ReviewListScreen.
                graph.composable(
                    route = "review_list_screen_route/{business_id}/{rating_score}/{subtitle}",


                    arguments = listOf(
                        navArgument("business_id", NavArgumentSetter(first, 10)),

                        navArgument("rating_score", NavArgumentSetter(second, 11)),

                        navArgument("subtitle", NavArgumentSetter(third, 12))
                    ),


                    content = ScreenWrapper(onBack, 2)
                )
            }
        }

    }
}
