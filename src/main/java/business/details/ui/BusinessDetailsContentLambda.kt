package business.details.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.business.OpeningHoursLabel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.menu.selector.MenuSelectorScreen
import app.menu3.MenuDetailActivityArgs
import selectmenu.DisplayMode
import app.model.OrderType
import businessnav.BusinessArgs
import com.jalbenia.tech.business.details.Args
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import com.jalbenia.tech.events.EventsActivity
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.news.NewsActivity
import com.jalbenia.tech.review.ReviewListActivity
import kotlinx.coroutines.launch
import java.time.format.TextStyle
import java.util.Locale

/**
 * BusinessDetailsActivity's content (compiled-form lambda, as the activity hands it to setContent):
 * the place from BusinessDetailsViewModel with its opening hours, call, directions, share and links,
 * its reviews (ReviewListActivity), writing one (ReviewOrAuthLauncher), its news (NewsActivity), its events (EventsActivity) and
 * its menu (MenuDetailsActivity). It stands for the merged BusinessDetailsScreenKt, which stays out.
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
        // The place's own navigation graph (as addBusinessNavGraph registers it): the page, and the
        // menu selector its Order button opens (select-menu-route).
        val content: @Composable () -> Unit = {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "business_details_screen_route") {
                composable("business_details_screen_route") { BusinessDetailsPage(model, navController) }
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
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private fun open(intent: Intent) = activity.startActivity(intent)

    private fun view(uri: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    @Composable
    private fun BusinessDetailsPage(model: BusinessDetailsViewModel, navController: NavController) {
        val state by model.viewState.collectAsState()
        val hours by model.mapState.collectAsState()
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = activity::finish) { Text("Back") }
                Text(state.name, Modifier.padding(12.dp))
            }
            if (state.isFetching) Text("Loading…", Modifier.padding(16.dp))
            Column(Modifier.padding(horizontal = 16.dp)) {
                TextButton(onClick = {
                    open(Intent(activity, ReviewListActivity::class.java).putExtra("business_id", model.currentBusiness.id)
                        .putExtra("rating_score", state.reviewsSubTitleUiState.rating.toString()).putExtra("subtitle", state.name))
                }) { Text("\u2605 ${state.rating} · ${state.reviewsCount} reviews") }
                if (state.priceLevel.isNotEmpty()) Text(state.priceLevel)
                if (state.about.isNotEmpty()) Text(state.about)
                Text(state.address)
                Row {
                    state.phoneNumbers.firstOrNull()?.let { phone ->
                        TextButton(onClick = {
                            val number = BusinessDetailsViewModel.normalizePhone(model, phone.toString())
                            open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
                        }) { Text("Call") }
                    }
                    TextButton(onClick = { view(state.addressOpenUrl) }) { Text("Directions") }
                    TextButton(onClick = {
                        val text = listOf(state.name, state.address).filter { it.isNotEmpty() }.joinToString("\n")
                        open(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
                    }) { Text("Share") }
                }
                state.socialLinks.forEach { link -> TextButton(onClick = { view(link.toString()) }) { Text(link.toString()) } }
                HorizontalDivider()
                Text("Opening hours", Modifier.padding(vertical = 8.dp))
                hours.forEach { day ->
                    Row {
                        Text(day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()), Modifier.padding(end = 12.dp))
                        Text(OpeningHoursLabel()(day))
                    }
                }
                HorizontalDivider()
                Row {
                    model.presentMenu()?.let { menu ->
                        TextButton(onClick = {
                            val type = OrderType.parse(orderFun) ?: menu.orderFunctions.firstOrNull() as? OrderType ?: OrderType.PickUp
                            val args = MenuDetailActivityArgs(menu.businessId, state.merchantId, menu.id, type, null, null, null)
                            open(Intent(activity, MenuDetailsActivity::class.java).putExtra("args", args))
                        }) { Text("Menu") }
                        TextButton(onClick = {
                            val type = OrderType.parse(orderFun) ?: menu.orderFunctions.firstOrNull() as? OrderType ?: OrderType.EatIn
                            navController.navigate("select-menu-route/" + listOf(menu.businessId, menu.id, DisplayMode.Extended.name, type.name).joinToString("/"))
                        }) { Text("Order") }
                    }
                    TextButton(onClick = { open(Intent(activity, NewsActivity::class.java).putExtra("business_id", model.currentBusiness.id)) }) { Text("News") }
                    TextButton(onClick = { open(Intent(activity, EventsActivity::class.java).putExtra("business_id", model.currentBusiness.id)) }) { Text("Events") }
                    TextButton(onClick = { scope.launch { ReviewOrAuthLauncher(model, activity)(this) } }) { Text("Write a review") }
                }
            }
        }
    }
}
