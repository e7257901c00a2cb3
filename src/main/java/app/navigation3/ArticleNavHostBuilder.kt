/*
 * Registers one of three route sets on a NavGraphBuilder, so a host can be built around a single
 * kind of detail screen. Each branch adds one composable route whose path argument defaults to the
 * id field. The screen's click callbacks are wired to navController. The events branch also adds
 * an activity destination, while the article and news branches add further routes through
 * registration functions.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.article.ui.ArticleDetailsScreen
import articles.registerArticleDestinations
import com.jalbenia.tech.events.EventDetailsActivity
import com.jalbenia.tech.events.EventsScreen
import com.jalbenia.tech.news.NewsScreen
import routes.registerNewsDestinations

// Nav graph of one detail host: kind 0 is events, 1 is an article, anything else is news.
class ArticleNavHostBuilder(
    val id: String,
    val onBackPressed: () -> Unit,
    val navController: NavHostController,
    val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            0 -> {
                // For example, event id "42" becomes "event_details_activity_route/42", which
                // matches the activity route registered below.
                val openEventDetails: (String) -> Unit = { eventId ->
                    navController.navigate("event_details_activity_route/$eventId")
                }
                builder.composable(
                    "events_activity_route/{business_id}",
                    arguments = listOf(navArgument("business_id") {
                        type = NavType.StringType
                        // The default lets the start route resolve without a path value, so the
                        // screen still receives this host's id.
                        defaultValue = id
                    }),
                ) {
                    EventsScreen(onBackPressed = onBackPressed, onEventClick = openEventDetails)
                }
                builder.activity("event_details_activity_route/{event_id}") {
                    argument("event_id") { type = NavType.StringType }
                    // The event id reaches EventDetailsActivity as a string argument.
                    activityClass = EventDetailsActivity::class
                }
            }
            1 -> {
                // The string is passed to navigate unchanged, so it must match a route registered
                // in this graph.
                val openLink: (String) -> Unit = { route -> navController.navigate(route) }
                builder.composable(
                    "article_details_activity_route/{article_id}",
                    arguments = listOf(navArgument("article_id") {
                        type = NavType.StringType
                        defaultValue = id
                    }),
                ) {
                    ArticleDetailsScreen(onBackPressed = onBackPressed, onAction = openLink)
                }
                // Further article routes are added to the same builder after the details route.
                builder.registerArticleDestinations()
            }
            else -> {
                // For example, article id "7" becomes "article_details_activity_route/7".
                val openArticle: (String) -> Unit = { articleId ->
                    navController.navigate("article_details_activity_route/$articleId")
                }
                builder.composable(
                    "news_activity_route/{business_id}",
                    arguments = listOf(navArgument("business_id") {
                        type = NavType.StringType
                        defaultValue = id
                    }),
                ) {
                    NewsScreen(onBackPressed = onBackPressed, onArticleClick = openArticle)
                }
                // Further news routes are added to the same builder after the list route.
                builder.registerNewsDestinations()
            }
        }
    }
}
