/*
 * Builds the personal settings UI as a plain Function2 that the activity can call with a composer.
 * invoke wraps a navigation host in AppTheme, and the host starts at the settings list. The list,
 * the details form and the delete-account form are private composables here, each given view
 * models from the activity's ViewModelProvider, so leaving and re-entering a route reuses the same
 * instances. The address route runs AddressFlowContent in place. The screens read through
 * collectAsState and write back through view-model calls, and a picked avatar passes through
 * copyToAvatarTemp before it reaches the details view model.
 */
package settings

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import action.PersonalDetailsAction
import androidx.constraintlayout.compose.ConstraintLayout
import app.delete.model.AwardResponse
import app.delete.model.ConstrainAsLambda
import app.delete.model.SwitchableComposable
import deletion.ParsedTag
import app.delete.model.LargeCompositeRecord
import app.delete.model.deleteAccount
import app.address.flow.AddressFlowContent
import app.designsystem.AppTheme
import app.settings.ProfileLinkItem
import orderdetails.ui.NavigationEvents
import app.ui.NavigationAction
import com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel
import app.model2.MeasurementSystem
import app.ui.common.SectionTitle
import app.data.config.ResourceText
import com.jalbenia.tech.R
import com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel
import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel
import com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel
import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import app.payment.country.CountriesCollector
import app.ui.compose5.PersonalDetailsHeader
import app.ui.compose5.PersonalDetailsTopBarEvents
import result.ApiFailure
import result.ResultSuccess
import java.io.File

/**
 * PersonalSettingsActivity's content (compiled-form lambda, as the activity hands it to
 * setContent): the personal settings graph, personal_settings_route (the settings list with the
 * units, the marketing mails and the saved cards), personal_details_screen_route (the details form),
 * addresses_list_screen_route (the address list) and delete_account_screen_route (deleting the account). The first commit's own screens for
 * these routes sit in merged files that are not in the build.
 */
class PersonalSettingsScreenContent(private val activity: ComponentActivity) : Function2<Composer, Int, Unit> {
    /**
     * Called with the caller's composer and change flags. It builds the content lambda on each
     * call and runs it at once with those same arguments, so the NavHost below becomes part of the
     * caller's composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AppTheme {
                // The controller is remembered, so recompositions keep the same back stack, and
                // every route below navigates through this one instance.
                val navController = rememberNavController()
                // These route strings must match the ones passed to navigate in this file;
                // navigating to an unknown route throws.
                NavHost(navController, startDestination = "personal_settings_route") {
                    composable("personal_settings_route") {
                        // ViewModelProvider(activity) gives activity-scoped instances, created on
                        // first request and reused afterwards, so returning to the list finds the
                        // same unit, marketing, card and country state.
                        PersonalSettingsList(navController, ViewModelProvider(activity)[MeasurementSystemViewModel::class.java],
                            ViewModelProvider(activity)[MarketingCommunicationsViewModel::class.java],
                            ViewModelProvider(activity)[PaymentMethodsViewModel::class.java], ViewModelProvider(activity)[PaymentCountriesViewModel::class.java])
                    }
                    // The details form also uses an activity-scoped view model, so its form values
                    // and last save result outlast leaving this route.
                    composable("personal_details_screen_route") {
                        PersonalDetailsForm(ViewModelProvider(activity)[PersonalDetailsViewModel::class.java])
                    }
                    composable("addresses_list_screen_route") {
                        // Another content object is called directly with the current composer, so
                        // the address flow composes inside this route.
                        AddressFlowContent(null, activity, 0).invoke(currentComposer, 0)
                    }
                    composable("delete_account_screen_route") {
                        // Because this view model is activity-scoped, a deletion started here
                        // keeps its deleteAction state if the user backs out and reopens the
                        // route.
                        DeleteAccountForm(ViewModelProvider(activity)[DeleteAccountViewModel::class.java])
                    }
                }
            }
        }
        // The unchecked cast calls the content lambda through its two-argument form and passes on
        // this invoke's composer and flags unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/**
 * Scrolling settings list. Each section reads its view model's flow and calls that view model on
 * clicks; the details and delete rows leave this route through navController.
 */
@Composable
private fun PersonalSettingsList(
    navController: NavHostController,
    units: MeasurementSystemViewModel,
    marketing: MarketingCommunicationsViewModel,
    cards: PaymentMethodsViewModel,
    countries: PaymentCountriesViewModel,
) {
    // Inside NavHost the lifecycle owner is this route's back-stack entry, so coming back from
    // details or addresses reaches ON_START again and reloads the cards.
    val savedCards by cards.uiStateFlow.collectAsState()
    // The saved cards are asked for again each time the list starts, as the first commit's route does.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { cards.loadPaymentMethods() }
    // Reading both flows here makes the radio rows and the switch recompose on every emission.
    val system by units.measurementSystem.collectAsState()
    val choice by marketing.marketingChoice.collectAsState()
    // The whole column scrolls as one, because the country list below can grow it past the screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SectionTitle(null, ResourceText(R.string.personal_settings_title))
        Text(
            stringResource(R.string.personal_details_title),
            Modifier.fillMaxWidth().clickable { navController.navigate("personal_details_screen_route") }.padding(16.dp),
        )
        // The first commit's link item 3 opens addresses_list_screen_route (NavigationEvents kind 8).
        Text(
            stringResource(R.string.addresses_title),
            Modifier.fillMaxWidth().clickable { NavigationEvents(navController, 8).invoke(ProfileLinkItem(3, R.string.addresses_title)) }.padding(16.dp),
        )
        SectionTitle(null, ResourceText(R.string.personal_settings_units))
        // One row per MeasurementSystem entry, in declaration order, labelled by the enum's name
        // as it stands; selectable makes the whole row the click target.
        MeasurementSystem.entries.forEach { option ->
            Row(
                Modifier.fillMaxWidth().selectable(option == system) { units.select(option) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick = null leaves clicks to the row's selectable, so a tap anywhere calls
                // units.select once and the button only mirrors system.
                RadioButton(selected = option == system, onClick = null)
                Text(option.name, Modifier.padding(start = 8.dp))
            }
        }
        SectionTitle(null, ResourceText(R.string.personal_settings_marketing))
        // toggleable passes the flipped value: with isOn true, a tap calls setOptedIn(false). The
        // switch has no handler of its own, for the same reason as the radio buttons.
        Row(
            Modifier.fillMaxWidth().toggleable(choice.isOn) { marketing.setOptedIn(it) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.personal_settings_marketing_mails), Modifier.weight(1f))
            Switch(checked = choice.isOn, onCheckedChange = null)
        }
        // The switch only calls setOptedIn, and this button is what calls save. It is disabled
        // while isLoading, so a second save cannot be started during one.
        Button(onClick = marketing::save, enabled = !choice.isLoading, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.personal_settings_marketing_save))
        }
        PaymentCountryRow(countries)
        // The cards are kept by the card payment gateway: its names of them, or the line while loading or when none.
        SectionTitle(null, ResourceText(R.string.personal_settings_saved_cards))
        // Each card is shown by its toString, one row per entry.
        savedCards.methods.forEach { Text(it.toString(), Modifier.padding(16.dp)) }
        // The label appears while loading or when there are no cards; with isLoading true and two
        // cards, both card rows and the label show.
        if (savedCards.isLoading || savedCards.methods.isEmpty()) Text(savedCards.label.resolveCompose(), Modifier.padding(16.dp))
        // The first commit's NavigationAction opens delete_account_screen_route for any id past 8.
        Text(
            stringResource(R.string.delete_account_title),
            Modifier.fillMaxWidth().clickable(onClick = NavigationAction(navController, 9)).padding(16.dp),
        )
    }
}

/**
 * The settings list's payment country row, the country the user pays in: the view model's pick (the list's saved one, which CountriesCollector
 * hands it); the row opens the list, and a pick is saved through the view model.
 */
@Composable
private fun PaymentCountryRow(model: PaymentCountriesViewModel) {
    // countries is nullable: while it is null, the row shows an empty name and the open list adds
    // no rows.
    val countries by model.filteredCountriesState.collectAsState()
    val marked by model.selectedCountryUiState.collectAsState()
    // open is local UI state held only in this composition, so it resets when the row leaves
    // composition.
    var open by remember { mutableStateOf(false) }
    // Keyed on model, the collector starts once for this view-model instance and is cancelled when
    // the row leaves composition; a different instance would restart it.
    LaunchedEffect(model, block = CountriesCollector(model))
    // Each tap flips open, so the same row both opens and closes the list.
    Row(Modifier.fillMaxWidth().clickable { open = !open }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.personal_settings_payment_country), Modifier.weight(1f))
        // The shown name is the first country whose code equals marked; when no entry matches, the
        // text is empty.
        Text(countries?.firstOrNull { it.country.code == marked }?.country?.name.orEmpty())
    }
    // Picking a row calls select with its code and closes the list in the same click.
    if (open) countries?.forEach { item ->
        Row(
            Modifier.fillMaxWidth().selectable(item.country.code == marked) { model.select(item.country.code); open = false }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = item.country.code == marked, onClick = null)
            Text(item.country.name, Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * delete_account_screen_route, from the first commit's pieces of that screen (SwitchableComposable,
 * ConstrainAsLambda): the explanation, then the outcome of deleteAccountCoroutine; the confirm
 * button at the bottom until the deletion starts.
 */
@Composable
private fun DeleteAccountForm(model: DeleteAccountViewModel) {
    val state by model.deleteAction.collectAsState()
    ConstraintLayout(Modifier.fillMaxSize()) {
        // createRefs gives one reference per destructured name: content for the text column and
        // confirm for the button.
        val (content, confirm) = createRefs()
        Column(Modifier.constrainAs(content, ConstrainAsLambda.plainConstraints).padding(16.dp)) {
            SwitchableComposable(0, R.string.delete_account_title)()
            SwitchableComposable(3, 16)()
            // Picks the status line: AwardResponse shows the running text, a LargeCompositeRecord
            // shows done or failed by its deleted flag, and anything else, ParsedTag included,
            // shows the explanation.
            val text = when (val current = state) {
                AwardResponse -> R.string.delete_account_running
                is LargeCompositeRecord -> if (current.deleted) R.string.delete_account_done else R.string.delete_account_failed
                else -> R.string.delete_account_explanation
            }
            SwitchableComposable(1, text)()
        }
        // The button is composed only for ParsedTag. In every other state (running, done or
        // failed) it is absent, so it cannot be pressed twice.
        if (state == ParsedTag) {
            Button(onClick = model::deleteAccount, modifier = Modifier.constrainAs(confirm, ConstrainAsLambda.paddedConstraints)) {
                Text(stringResource(R.string.delete_account_confirm))
            }
        }
    }
}

/**
 * Details form: three fields fed by formStateFlow and written back as PersonalDetailsAction
 * values, a header with cancel, save and photo, and the last save result underneath.
 */
@Composable
private fun PersonalDetailsForm(model: PersonalDetailsViewModel) {
    val form by model.formStateFlow.collectAsState()
    val saved by model.saveResultFlow.collectAsState()
    val photoUrl by model.photoUrl.collectAsState()
    // The first commit's top bar: Cancel goes back, Save saves, the photo opens the gallery, whose pick is
    // copied into the cache's avatemp folder (the first commit's second step, photoLauncher) and that copy uploaded.
    val context = LocalContext.current
    // GetContent returns null when the picker is closed, and runCatching turns a failed copy into
    // null, so updatePhoto gets null in both cases and the cache copy's Uri otherwise.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked ->
        model.updatePhoto(picked?.let { runCatching { copyToAvatarTemp(context, it) }.getOrNull() })
    }
    // May be null, and then Cancel does nothing. Going through the dispatcher lets the NavHost's
    // back handling pop this route.
    val back = LocalOnBackPressedDispatcherOwner.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Argument order matters: the first lambda is Cancel, the second is Save, and the trailing
        // one is the photo, which opens the picker filtered to image MIME types.
        PersonalDetailsHeader(events = PersonalDetailsTopBarEvents({ back?.onBackPressedDispatcher?.onBackPressed() }, model::saveDetails) {
            gallery.launch("image/*")
        }, imgUrl = photoUrl)
        // The fields are controlled: each shows the form value and changes only once onAction
        // updates formStateFlow, so an action the view model ignores leaves the text unchanged.
        OutlinedTextField(form.name, { model.onAction(PersonalDetailsAction.NameChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.personal_details_name)) })
        OutlinedTextField(form.email, { model.onAction(PersonalDetailsAction.EmailChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.personal_details_email)) })
        OutlinedTextField(form.phone.value, { model.onAction(PersonalDetailsAction.PhoneChanged(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.personal_details_phone)) })
        // Only ResultSuccess and ApiFailure show a line; any other value of saveResultFlow shows
        // nothing.
        when (val result = saved) {
            ResultSuccess -> Text(stringResource(R.string.personal_details_saved))
            is ApiFailure -> Text(result.message)
        }
    }
}

/** The picked image's content copied to a new file in the cache's avatemp folder, which the upload deletes and clears. */
private fun copyToAvatarTemp(context: Context, picked: Uri): Uri {
    // createTempFile adds a unique middle part and, with a null suffix, .tmp, so repeated picks
    // never overwrite each other. mkdirs creates avatemp on first use.
    val temp = File.createTempFile("avatar", null, File(context.cacheDir, "avatemp").apply { mkdirs() })
    // A null from openInputStream fails the !!, and IO errors throw too; both reach the caller's
    // runCatching. use closes both streams whether or not the copy finishes.
    context.contentResolver.openInputStream(picked)!!.use { input -> temp.outputStream().use { input.copyTo(it) } }
    // Returns a file Uri of the copy, not of the picked content.
    return Uri.fromFile(temp)
}
