/*
 * Packs many unrelated screen actions into one zero-argument function object, so one class can
 * serve as the callback for checkout, payment, address, sort, picker and form screens. The tag is
 * fixed at construction, and invoke switches on it, casting target and args to the types that tag
 * expects; a mismatched pairing throws only when invoked. Most branches run a side effect and
 * return Unit. Others return a flow's current value, a view binding, a network response, a form
 * state or a descriptor. Any tag not matched explicitly falls through to the sort-apply branch.
 */
package app.checkout

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import app.cashback.ChosenCashback
import app.common.buildDescriptor
import app.common.createConnectionException
import app.destinations.LocationDestination
import app.entities.Address
import app.focus.FocusController
import app.focus.FocusResult
import app.focus.FocusTarget
import app.location.LocationEntry
import app.location.actions.LocationActions
import app.model.ListEntry
import app.navigation.navigateTo
import app.network.NetworkStateCallback
import app.picker.PickerOption
import app.profile.payment.SaveCountryTask
import app.runtime.MutableStateHolder
import app.sort.ApplySortTask
import app.sort.SortByState
import app.sort.SortOption
import app.sort.prefs.SortPreference
import app.ui.extensions.findChildViewById
import app.ui.input.InputState
import app.ui.nodes.CallbackNode
import app.ui.nodes.NodeUpdate
import com.google.android.material.textfield.TextInputLayout
import com.jalbenia.tech.address.list.addresses.AddressesListViewModel
import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel
import com.jalbenia.tech.sort.SortByViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payments.binding.ShippingInfoBinding
import payments.descriptors.Descriptor
import payments.descriptors.DescriptorKind
import payments.events.SheetEvent
import payments.form.FormAction
import payments.form.FormConfig
import payments.form.FormState
import payments.input.FormInput
import payments.logging.Logger
import payments.network.ApiRequest
import payments.network.ConnectionConfigurer
import payments.network.ResponseReader
import payments.polling.PollingController
import payments.polling.PollingState
import payments.polling.PollingStatus
import payments.selection.SelectedOption
import payments.serial.DescriptorInitializer
import payments.serial.DescriptorOwner
import payments.sheet.SheetEventTask
import payments.sheet.SheetViewModel
import payments.text.TextInputController
import payments.textevents.TextChanged
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

// Shared function object; [tag] selects which action runs on [target] and [args].
private class TaskRunner(
    private val target: Any?,
    private val tag: Int,
    private val args: Any?,
) : () -> Any? {

    /**
     * Builds a tag-8 runner. Invoking it reads the current value of source, passes that value to
     * transform and returns the value of the flow that transform produces.
     */
    constructor(source: StateFlow<*>, transform: (Any?) -> StateFlow<*>) : this(transform, 8, source)

    /**
     * Builds a tag-18 runner, which resets flag to false before it runs action.
     */
    constructor(action: () -> Unit, flag: MutableStateHolder) : this(action, 18, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (tag) {
            // Forwards the selected list entry to the retained component.
            0 -> {
                (target as ActivityRetainedCImpl).onItemSelected(args as ListEntry)
                Unit
            }
            // The typed input is saved in the background only when a country is selected and the
            // input is non-empty. The callback in args runs in every case, so the caller proceeds
            // even when nothing is saved.
            1 -> {
                val model = target as PaymentCountriesViewModel
                val country = model.selectedCountry.value
                if (country != null) {
                    val input = model.inputValue.value
                    if (input.isNotEmpty()) {
                        // The save is launched on IO inside the view model's scope, so it does not
                        // block the caller and is cancelled along with the view model.
                        model.viewModelScope.launch(Dispatchers.IO, block = SaveCountryTask(model, input, country))
                    }
                }
                (args as () -> Unit)()
                Unit
            }
            // Hands the sheet event to a coroutine in the view model's scope, so invoke returns
            // before the event is processed.
            2 -> {
                val viewModel = target as SheetViewModel
                val event = args as SheetEvent
                viewModel.viewModelScope.launch(block = SheetEventTask(viewModel, event))
                Unit
            }
            // Clears focus first, then runs the callback.
            3 -> {
                (target as FocusController).clear()
                (args as () -> Unit)()
                Unit
            }
            // Same steps as tag 3: clear focus, then run the callback.
            4 -> {
                (target as FocusController).clear()
                (args as () -> Unit)()
                Unit
            }
            // Flips the boolean held in target, so false becomes true and true becomes false, then
            // marks the input state dirty. The held value must be a Boolean or the cast throws.
            5 -> {
                val flag = target as MutableStateHolder
                flag.setValue(!(flag.getValue() as Boolean))
                (args as InputState).isDirty = true
                Unit
            }
            // Toggles the expanded flag by writing a copy of the state. The callback runs only
            // when expanding: if isExpanded was false it becomes true and the callback fires,
            // while going from true to false skips it.
            6 -> {
                val model = target as PaymentMethodsViewModel
                val state = model.state.value
                val expanded = state.isExpanded
                model.updateState(state.copy(isExpanded = !expanded))
                if (!expanded) {
                    (args as () -> Unit)()
                }
                Unit
            }
            // The chosen value is passed on only when the selection is a ChosenCashback with a
            // non-null value. Any other selection is ignored.
            7 -> {
                val selection = (target as TypeCashbackViewModel).uiState.value.selection
                val value = (selection as? ChosenCashback)?.value
                if (value != null) {
                    (args as (Any?) -> Any?)(value)
                }
                Unit
            }
            // Reads the source value once, applies the transform and returns the resulting flow's
            // current value. Nothing is collected, so later emissions are not seen.
            8 -> {
                val value = (args as StateFlow<*>).value
                (target as (Any?) -> StateFlow<*>)(value).value
            }
            // Works like tag 8, but returns the transform's result directly instead of reading a
            // flow from it.
            9 -> {
                val value = (args as StateFlow<*>).value
                (target as (Any?) -> Any?)(value)
            }
            // Inflates the layout into the shipping widget and binds each expected child view. A
            // null widget fails at once with the message "parent".
            10 -> {
                val inflater = LayoutInflater.from(target as Context)
                val widget = args as ShippingInfoWidget? ?: throw NullPointerException("parent")
                // The widget is passed as the root, so the inflated views are attached to it and
                // the lookups below search inside it.
                inflater.inflate(2131558634, widget)
                // Each id is recorded before its lookup so a missing view can be reported by name.
                var missingId = 2131362038
                // Each lookup leaves this block on the first null and skips the rest. Getting
                // through every lookup returns the full binding straight from invoke.
                run lookup@{
                    val countryLayout =
                        findChildViewById(2131362038, widget) as CountryTextInputLayout? ?: return@lookup
                    missingId = 2131362121
                    val firstEditText = findChildViewById(2131362121, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362122
                    val secondEditText = findChildViewById(2131362122, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362124
                    val thirdEditText = findChildViewById(2131362124, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362127
                    val fourthEditText = findChildViewById(2131362127, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362128
                    val fifthEditText = findChildViewById(2131362128, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362130
                    val sixthEditText = findChildViewById(2131362130, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362131
                    val seventhEditText = findChildViewById(2131362131, widget) as StripeEditText? ?: return@lookup
                    missingId = 2131362710
                    val firstInputLayout = findChildViewById(2131362710, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362711
                    val secondInputLayout = findChildViewById(2131362711, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362713
                    val thirdInputLayout = findChildViewById(2131362713, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362716
                    val fourthInputLayout = findChildViewById(2131362716, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362717
                    val fifthInputLayout = findChildViewById(2131362717, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362719
                    val sixthInputLayout = findChildViewById(2131362719, widget) as TextInputLayout? ?: return@lookup
                    missingId = 2131362720
                    val seventhInputLayout =
                        findChildViewById(2131362720, widget) as TextInputLayout? ?: return@lookup
                    return ShippingInfoBinding(
                        widget, countryLayout, firstEditText, secondEditText,
                        thirdEditText, fourthEditText, fifthEditText, sixthEditText, seventhEditText,
                        firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout,
                        fifthInputLayout, sixthInputLayout, seventhInputLayout
                    )
                }
                // This point is reached only after a lookup returned null, so missingId holds that
                // view's id. For example, if the third lookup fails, the message shows the
                // resource name of the third id.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(widget.resources.getResourceName(missingId))
                )
            }
            // Passes the list entry to the callback held in target and discards the callback's
            // result.
            11 -> {
                (target as (ListEntry) -> Any?)(args as ListEntry)
                Unit
            }
            // Makes an HTTPS request on the calling thread and returns what the reader produces.
            12 -> {
                val holder = target as androidx.recyclerview.widget.b_2
                val request = args as ApiRequest
                val connection = URL(request.url).openConnection() as HttpsURLConnection
                ConnectionConfigurer(connection, request)
                val reader = ResponseReader(connection)
                val url = request.url
                val logger = holder.B as Logger
                // runCatching captures any failure while reading, so the failure can be logged
                // before it is rethrown. A successful response is logged at debug level and then
                // returned.
                val result = runCatching {
                    reader.read().also { logger.debug(it.toString()) }
                }
                val error = result.exceptionOrNull() ?: return result.getOrThrow()
                logger.error("Exception while making Stripe API request", error)
                // I/O failures are rethrown as a connection exception built with the request url.
                // Any other throwable is rethrown unchanged.
                throw if (error is IOException) createConnectionException(error, url) else error
            }
            // Forwards the node update to the callback node.
            13 -> {
                (target as CallbackNode).onUpdate(args as NodeUpdate)
                Unit
            }
            // Unregisters the network callback and returns the result of that call.
            14 -> (target as ConnectivityManager).unregisterNetworkCallback(args as NetworkStateCallback)
            // Makes the option in target the holder's current value.
            15 -> {
                (args as MutableStateHolder).setValue(target as PickerOption)
                Unit
            }
            // Reads the option currently in the holder and passes it to the callback in target.
            // The holder must contain a PickerOption or the cast throws.
            16 -> {
                val value = (args as MutableStateHolder).getValue() as PickerOption
                (target as (PickerOption) -> Any?)(value)
                Unit
            }
            // Writes the resolved focus into the shared reference, so whoever holds that reference
            // can read it after invoke returns.
            17 -> {
                (target as Ref.ObjectRef<FocusResult?>).element = (args as FocusTarget).resolveFocus()
                Unit
            }
            // The flag is cleared before the action runs, so the action already sees it as false.
            18 -> {
                (args as MutableStateHolder).setValue(false)
                (target as () -> Unit)()
                Unit
            }
            // Builds a form state from the config, using args as the input. A selection that is
            // not a SelectedOption becomes null instead of failing.
            19 -> {
                val config = target as FormConfig
                FormState(
                    config.enabled,
                    args as FormInput,
                    config.visible,
                    config.required,
                    config.editable,
                    config.hint,
                    config.placeholder,
                    config.label,
                    config.selection as? SelectedOption,
                    config.style,
                    config.key
                )
            }
            // Forwards the form action to the handler in target.
            20 -> {
                (target as (FormAction) -> Any?)(args as FormAction)
                Unit
            }
            // Calls the callback with the view model's selected address, but only when an address
            // is selected.
            21 -> {
                val address = (target as AddressesListViewModel).selectedAddress.value
                if (address != null) {
                    (args as (Address) -> Any?)(address)
                }
                Unit
            }
            // Navigates from the given context to the location destination for the entry's id.
            22 -> {
                val id = (args as LocationEntry).id
                val destination = LocationDestination(id)
                navigateTo(target as Context, destination)
                Unit
            }
            // Reports the entry's id to the location actions.
            23 -> {
                (target as LocationActions).onSelect((args as LocationEntry).id)
                Unit
            }
            // Calls the callback with the entry's address and skips entries that have none.
            24 -> {
                val address = (target as LocationEntry).address
                if (address != null) {
                    (args as (Address) -> Any?)(address)
                }
                Unit
            }
            // Wraps the controller field's current text in a TextChanged event and sends it to the
            // handler.
            25 -> {
                val value = (args as TextInputController).field.text.value
                (target as (TextChanged) -> Any?)(TextChanged(value))
                Unit
            }
            // Builds a descriptor named by target, with the default kind and no child descriptors,
            // initialized through the owner in args.
            26 -> buildDescriptor(
                target as String,
                DescriptorKind.Default,
                emptyArray<Descriptor>(),
                DescriptorInitializer(args as DescriptorOwner, 1)
            )
            // Acts only when the current polling state is Failed. Any other status leaves the
            // activity untouched.
            27 -> {
                if (((args as MutableStateHolder).getValue() as PollingState).status == PollingStatus.Failed) {
                    ((target as PollingActivity).z.value as PollingController).handleFailure()
                }
                Unit
            }
            // Replaces the option code in the stored preference and keeps its user id and feature
            // type. A null state is written back as null, and a state with no saved preference
            // gets a null preference.
            28 -> {
                val model = target as SortByViewModel
                val option = args as SortOption
                val stateFlow = model.state
                val current = stateFlow.value
                var updated: SortByState? = null
                if (current != null) {
                    var preference: SortPreference? = null
                    val saved = current.preference
                    if (saved != null) {
                        preference = SortPreference(saved.userId, option.code, saved.featureType)
                    }
                    updated = SortByState(current.userId, current.featureType, preference)
                }
                stateFlow.value = updated
                Unit
            }
            else -> {
                // Handles every tag not matched above. It applies the current sort state in the
                // background when there is one, then runs the callback either way.
                val model = target as SortByViewModel
                val current = model.state.value
                if (current != null) {
                    model.viewModelScope.launch(Dispatchers.IO, block = ApplySortTask(model, current))
                }
                (args as () -> Unit)()
                Unit
            }
        }
    }
}
