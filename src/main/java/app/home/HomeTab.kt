package app.home

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.business.navigateToBusiness
import app.compose.ScreenContentLambda
import app.filters.FeatureType
import app.list.mode.MapAndListMode
import app.list.state.CurrentLocationState
import app.location.sheet.SearchAction
import app.model.OrderType
import app.util2.Helpers
import launch.LocationLauncher

/**
 * The Home (and, for guests, Welcome) tab of the main screen: HomeScreen with its view model from
 * the activity's component; a place opens its details, "near me" opens the address search with
 * the current position, the places nearby ("Show all", the map) the map-and-list screen.
 */
@Composable
fun HomeTab(navController: NavController) {
    val activity = LocalContext.current as ComponentActivity
    val openPlace = remember(navController) {
        ScreenContentLambda { place ->
            navigateToBusiness(navController, place.id, place.merchant.orEmpty(), place.sid?.toString() ?: "0", OrderType.EatIn)
        }
    }
    HomeScreen(
        model = viewModel(factory = activity.defaultViewModelProviderFactory),
        content = openPlace,
        locationHandler = { enabled, state ->
            if (state == CurrentLocationState.CurrentLocation) LocationLauncher.open(activity, SearchAction)
            else Helpers.navigateToMapList(navController, FeatureType.Nearby, if (enabled) MapAndListMode.Map else MapAndListMode.List)
        },
    )
}
