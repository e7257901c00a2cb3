/*
 * Hosts the location sheet's search and update-address routes in one NavHost driven by the given
 * controller, with the start route picked from the sheet's action. Each route collects its view
 * model's flows and reports outward: search sends the selected address to onEvent, the form sends
 * each state to onFormChanged. Input goes back to the view models through handleActions or
 * AddressInputCallback.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.address.form.AddressFormState
import app.location.address.AddressInputCallback
import app.location.sheet.LocationAction
import app.location.sheet.UpdateAction
import com.jalbenia.tech.location.update.UpdateAddressViewModel
import app.model2.AddressEntity
import app.search.ui.CheckLocationAvailability
import app.search.ui.OnItemSelected
import app.search.ui.PermissionResultLambda
import app.search.ui.SearchQueryChanged
import app.search.ui.UseCurrentLocation
import com.jalbenia.tech.location.search.SearchLocationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The location sheet's routes: the address search ("search_location_screen_route") and the
 * update-address form ("update_address_screen_route"). [onEvent] receives each address picked
 * (null when the pick is undone) and whether it is an update of a stored one; [onFormChanged]
 * each state of the update-address form.
 */
@Composable
fun NavigateToSearchScreen(
    authRequestData: NavHostController,
    state: LocationAction,
    onEvent: (AddressEntity?, Boolean) -> Unit,
    onFormChanged: (AddressFormState) -> Unit,
    onSheetStateChange: () -> Unit,
) {
    // The view models come from the pane's component (the activity's factory), not the entry's.
    val factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory
    // Opened to update a stored address, the pane starts on its form.
    NavHost(authRequestData, startDestination = if (state is UpdateAction) "update_address_screen_route" else "search_location_screen_route") {
        composable("search_location_screen_route") {
            // The search route always reports with the update flag set to false.
            SearchLocationRoute(viewModel(factory = factory), onEvent)
        }
        composable("update_address_screen_route") {
            UpdateAddressRoute(viewModel(factory = factory), onFormChanged)
        }
    }
}

/**
 * Wires the search screen to its view model. It reports the selection, runs any permission or
 * settings request the view model asks for, rechecks location availability on lifecycle changes,
 * and draws the query field, the current-location button, any error text and the suggestions.
 */
@Composable
private fun SearchLocationRoute(vm: SearchLocationViewModel, onEvent: (AddressEntity?, Boolean) -> Unit) {
    val selected by vm.selectedLocation.collectAsStateWithLifecycle()
    val search by vm.searchState.collectAsStateWithLifecycle()
    val current by vm.uiState.collectAsStateWithLifecycle()
    // The field's text lives in local remembered state so typing shows at once. Each change is
    // also sent to the view model.
    var query by remember { mutableStateOf("") }
    // This runs on first composition and again whenever selected changes to an unequal value. The
    // initial value, null included, is reported too.
    LaunchedEffect(selected) { onEvent(selected, false) }
    // The permission or location-settings dialog the view model asks for; its answer is read when
    // the screen resumes after it.
    val context = LocalContext.current
    val command by vm.dialogState.collectAsStateWithLifecycle()
    // The launcher's result callback is empty. The outcome is picked up by the availability check
    // that reruns when the lifecycle state changes.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    // Each new dialog command restarts this effect, which runs PermissionResultLambda as a
    // suspending block in the effect's scope. A null command does nothing.
    LaunchedEffect(command) { command?.let { (PermissionResultLambda(it, launcher, context, null) as suspend CoroutineScope.() -> Unit)(this) } }
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Keyed on the lifecycle state, the check reruns on every state change, for example on the
    // return to RESUMED after a system dialog.
    LaunchedEffect(lifecycleState.value) { CheckLocationAvailability(vm, context, lifecycleState) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Each keystroke stores the full new text and sends it as SearchQueryChanged.
        OutlinedTextField(
            value = query,
            onValueChange = { query = it; vm.handleActions(SearchQueryChanged(it)) },
            placeholder = { Text(stringResource(2131952865)) },
            modifier = Modifier.fillMaxWidth(),
        )
        TextButton(onClick = { vm.handleActions(UseCurrentLocation) }) { Text(stringResource(2131952849)) }
        // The title and subtitle show only while uiState is not a success.
        if (!current.isSuccess) {
            Text(current.title.resolveCompose())
            Text(current.subTitle.resolveCompose())
        }
        // A null suggestion list draws nothing. Tapping an item sends OnItemSelected with that
        // item.
        search.suggestions.orEmpty().forEach { item ->
            Column(Modifier.fillMaxWidth().clickable { vm.handleActions(OnItemSelected(item)) }.padding(vertical = 8.dp)) {
                // Marking compares by equality, so a distinct but equal domain model is also
                // checked.
                Text(if (item.domainModel == selected) "✓ ${item.title}" else item.title)
                Text(item.subTitle)
            }
        }
    }
}

/**
 * Wires the update-address form. Every new form state goes out through onFormChanged, and each
 * input writes back through AddressInputCallback with an index that selects the target.
 */
@Composable
private fun UpdateAddressRoute(vm: UpdateAddressViewModel, onFormChanged: (AddressFormState) -> Unit) {
    val form by vm.uiState.collectAsStateWithLifecycle()
    // This runs on entry and on each unequal form state, so the caller always holds the latest
    // form.
    LaunchedEffect(form) { onFormChanged(form) }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(form.addressText)
        // The list order fixes the indices 0, 1 and 2 that AddressInputCallback receives for these
        // three fields.
        val fields = listOf(form.flatSuitFloor to "Flat, suite or floor", form.businessOrBuildingName to "Business or building name",
            form.instructionsForCurrier to "Instructions for the courier")
        fields.forEachIndexed { index, (value, label) ->
            OutlinedTextField(value, AddressInputCallback(vm, index), label = { Text(label) }, modifier = Modifier.fillMaxWidth())
        }
        // Null options are dropped. Tapping an option passes it to the callback built with index
        // 3.
        form.deliveryOptions.filterNotNull().forEach { option ->
            Text(
                (if (option.isSelected) "✓ " else "") + option.uiText.resolveCompose(),
                Modifier.fillMaxWidth().clickable { AddressInputCallback(vm, 3).invoke(option) }.padding(vertical = 8.dp),
            )
        }
    }
}
