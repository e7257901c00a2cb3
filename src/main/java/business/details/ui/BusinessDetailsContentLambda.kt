package business.details.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.externalservices.ui.ExternalServicesScreen
import app.menu.selector.MenuSelectorScreen
import app.model.OrderType
import app.model2.MediaType
import app.screens2.ScreenUtils
import businessnav.BusinessArgs
import com.jalbenia.tech.business.details.Args
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.events.EventsActivity
import com.jalbenia.tech.gallery.GalleryActivity
import com.jalbenia.tech.news.ArticleDetailsActivity
import com.jalbenia.tech.review.ReviewListActivity
import java.util.Locale
import kotlinx.coroutines.launch
import navigation.AppNavigator
import promolist.PromoListScreen

/**
 * BusinessDetailsActivity's content (compiled-form lambda, as the activity hands it to setContent):
 * the place's navigation graph, hosting the first commit's BusinessDetailsScreen over
 * BusinessDetailsViewModel (its reviews open ReviewListActivity, its events EventsActivity, writing
 * a review ReviewOrAuthLauncher, an article ArticleDetailsActivity; the screen's own actions open
 * the menu, the news and the menu selector route), and the routes it opens: the menu selector, the
 * place's offers, its outside services and its gallery.
 */
class BusinessDetailsContentLambda(
    private val businessId: String,
    private val merchantId: String,
    private val sid: Int,
    private val orderFun: String,
    private val activity: ComponentActivity,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The view model reads the place from its saved state under Args.BUSINESS_UI_MODEL.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            val args = bundleOf(Args.BUSINESS_UI_MODEL to BusinessArgs(businessId, merchantId))
            activity.intent?.extras?.let(args::putAll)
            set(DEFAULT_ARGS_KEY, args)
        }
        val model = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[BusinessDetailsViewModel::class]
        // The place's own navigation graph (as addBusinessNavGraph registers it): the page, the
        // menu selector its Order button opens (select-menu-route), its offers, outside services
        // and gallery.
        val content: @Composable () -> Unit = {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            NavHost(navController, startDestination = "business_details_screen_route") {
                composable("business_details_screen_route") {
                    // The first commit's screen, with the places its callbacks open.
                    BusinessDetailsScreen(
                        model = model,
                        onServiceClick = { navController.navigate("external-services-route/$businessId") },
                        onSeeAllReviews = { name ->
                            val state = model.viewState.value
                            open(Intent(activity, ReviewListActivity::class.java).putExtra("business_id", model.currentBusiness.id)
                                // Rounded as the page shows it, with the dot the review list parses.
                                .putExtra("rating_score", "%.1f".format(Locale.ROOT, state.reviewsSubTitleUiState.rating)).putExtra("subtitle", name))
                        },
                        onEventClick = { open(Intent(activity, EventsActivity::class.java).putExtra("business_id", model.currentBusiness.id)) },
                        onArticleClick = { id ->
                            open(Intent(activity, ArticleDetailsActivity::class.java).putExtra("business_id", businessId).putExtra("article_id", id))
                        },
                        onPhotoClick = { name -> ScreenUtils.navigateToGallery(navController, businessId, MediaType.Image, name) },
                        onShareClick = {},
                        navigator = object : AppNavigator {
                            override fun navigate(route: String) = navController.navigate(route)
                            override fun navigateUp() { navController.navigateUp() }
                        },
                        reviewsHandler = { scope.launch { ReviewOrAuthLauncher(model, activity)(this) } },
                        onBack = activity::finish,
                    )
                }
                composable(
                    "select-menu-route/{extra-business-id}/{arg-menu-id}/{extra-mode}/{arg-order-fun}",
                    listOf("extra-business-id", "arg-menu-id", "extra-mode", "arg-order-fun").map { navArgument(it) { type = NavType.StringType } },
                ) { entry ->
                    val args = entry.arguments
                    val name = model.viewState.collectAsState().value.name
                    Column {
                        // Back goes to the place's page (the first commit's route had onBack = {}).
                        TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
                        MenuSelectorScreen(args?.getString("extra-business-id").orEmpty(), OrderType.parse(args?.getString("arg-order-fun")) ?: OrderType.EatIn, name)
                    }
                }
                // The page's Offers (the first commit's onOfferTap): the place's promotions; their
                // booking button starts RequestActivity.
                composable("promo-list-route") {
                    PromoListScreen(key = merchantId, businessId = businessId, onBackPressed = { navController.popBackStack() })
                }
                // The route carries the place's id itself, as the first commit's graph does.
                composable("external-services-route/$businessId", listOf(navArgument("business_id") { type = NavType.StringType; defaultValue = businessId })) {
                    ExternalServicesScreen(onBack = { navController.popBackStack() })
                }
                activity("gallery_activity_route/{id}/{type}/{toolbar_title}") {
                    listOf("id", "type", "toolbar_title").forEach { argument(it) { type = NavType.StringType } }
                    activityClass = GalleryActivity::class
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private fun open(intent: Intent) = activity.startActivity(intent)
}
