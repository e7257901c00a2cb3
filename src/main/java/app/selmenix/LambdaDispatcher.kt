/*
 * Sends one-argument callbacks from screens, navigation, layout and state code to a target object
 * that is fixed when the dispatcher is built. The integer kind picks the branch in invoke. Each
 * branch casts both the target and the argument to the types it expects, so a mismatched pair
 * fails with a ClassCastException when it is called. Most branches perform a side effect and
 * return Unit. Kinds 12, 24, 25 and 28 and the fallback branch instead return a value the caller
 * uses, such as a Boolean verdict, a Pair or a new view model.
 */
package app.selmenix

import actions.ActionDefaults
import actions.ActionHandler
import actions.ActionTask
import actionstate.ActionEvent
import addressargs.AddressListArgs
import addressform.AddressScreenContent
import addressform.AutocompleteQueryJob
import addressform.AutocompleteViewModel
import addressform.CountryNavArgument
import addressform.PendingAction
import addressusecase.UserAddressesUseCase
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.ui.node.a_2
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.n0_2
import autofill.FocusAutofillState
import businessusecase.BusinessAddressUseCase
import callbacks.OutcomeCallback
import collections.ObjectIntMap
import com.jalbenia.tech.address.list.addresses.AddressListActivity
import com.jalbenia.tech.address.list.addresses.AddressesListViewModel
import com.jalbenia.tech.checkout.payment.cashback.CustomCashbackActivity
import com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel
import com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel
import com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel
import com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel
import com.jalbenia.tech.redeem.RedeemCodeViewModel
import com.jalbenia.tech.review.AddReviewActivity
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import composables.ComposableLambda
import continuations.ResumableTask
import coroutines.CoroutineBuilders
import di.FactoryContext
import disposables.Disposer
import drawing.DrawTarget
import app.image2.FiltersMapper
import java.io.InputStream
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import launcher.LauncherResult
import launcher.LauncherResultCanceled
import launcher.LauncherResultCompleted
import launcher.LauncherResultFailed
import launcher.OutcomeCanceled
import launcher.OutcomeCompleted
import launcher.OutcomeFailed
import layoututil.LayoutBounds
import layoututil.LayoutCoordinates
import locationusecase.LocationAddressUseCase
import measurement.MeasurementSystemItem
import app.model2.AddressEntity
import app.model2.Country
import modifiers.NodeVisitor
import navcompose.ComposeNavigation
import navigation.NavArgumentBuilder
import navigation.NavGraphBuilder
import navigation.ParcelableNavType
import app.common.ui.SelmeNixUi
import org.json.JSONObject
import pickers.PickerState
import pickers.ValuePicker
import app.redeem.OnTypingEvent
import requests.RequestHolder
import reviewevent.ReviewEvent
import screenargs.ScreenArgs
import app.ui.support.SheetValue
import sheetstate.SelectPaymentMethodState
import sheetstate.SheetViewState
import snapshot.StateObserver
import stateholder.StateHolder
import tasks.PendingTask
import tasks.TaskWrapper

/**
 * Shared one-argument function; [kind] selects which behaviour [invoke] runs on [target].
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Stores the stream as the target with kind 10, so invoking this instance closes the stream.
     */
    constructor(options: BitmapFactory.Options, stream: InputStream) : this(stream, 10)

    /**
     * The argument's type depends on kind. Any kind outside 0 to 28 goes to the fallback branch,
     * which expects a SheetValue.
     */
    override fun invoke(param: Any?): Any? {
        // Default verdict for the branches that return a Boolean. Kind 12 returns it when no
        // validator is set, and the fallback branch clears it to veto a sheet change.
        var allowed = true
        return when (kind) {
            0 -> {
                val item = param as CountryItem
                val viewModel = target as MarketingCommunicationsViewModel
                val hasChanges = viewModel.hasChanges
                // Sets the dirty flag once, so repeated selections leave the value unchanged after
                // the first.
                if (!hasChanges.value) {
                    hasChanges.value = true
                }
                // Tapping an already selected country changes nothing. Otherwise the ui state is
                // copied with the new country code.
                if (!item.isSelected) {
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(item.country.code)
                }
                Unit
            }
            1 -> {
                val view: View = param as FragmentContainerView
                val fragmentManager = target as FragmentManager?
                val fragment = fragmentManager?.findFragmentById(view.id)
                // Removal is skipped when there is no fragment in the container or the manager has
                // already saved its state, because commitNow after a state save throws
                // IllegalStateException.
                if (fragment != null && !fragmentManager!!.isStateSaved) {
                    fragmentManager.beginTransaction().remove(fragment).commitNow()
                }
                Unit
            }
            2 -> {
                (target as a_2).U(param as DrawTarget)
                Unit
            }
            3 -> {
                val item = param as MeasurementSystemItem
                val viewModel = target as MeasurementSystemViewModel
                // Writes the tapped item's system into the selected system state.
                viewModel.selectedSystem.value = item.system
                Unit
            }
            4 -> {
                val result = param as LauncherResult
                val callback = target as OutcomeCallback
                // Maps each launcher result to its matching outcome. A result of any other type
                // reaches no callback.
                if (result is LauncherResultCompleted) {
                    callback.invoke(OutcomeCompleted.instance)
                } else if (result is LauncherResultFailed) {
                    callback.invoke(OutcomeFailed(result.error))
                } else if (result is LauncherResultCanceled) {
                    callback.invoke(OutcomeCanceled.instance)
                }
                Unit
            }
            5 -> {
                val event = param as ActionEvent
                val handler = target as ActionHandler
                // The task is built with the handler and event and then run at once. Its result is
                // ignored.
                val task = ActionTask(handler, 0, event)
                val initialState = ActionDefaults.initialState
                task.invoke()
                Unit
            }
            6 -> {
                (target as PaymentCountriesViewModel).countrySelection.select(param as Country)
                Unit
            }
            7 -> {
                val builder = param as NavGraphBuilder
                val activity = target as AddressElementActivity
                val inputAddressContent = AddressScreenContent(activity, 0)
                // Registers the input address route with no arguments.
                ComposeNavigation.composable(builder, "InputAddress", null, ComposableLambda(inputAddressContent, true, 11906891), 126)
                // The autocomplete route carries an optional country query argument, which is
                // declared through CountryNavArgument.
                val arguments = listOf(SelmeNixUi.navArgument("country", CountryNavArgument.instance))
                val autocompleteContent = AddressScreenContent(activity, 1)
                ComposeNavigation.composable(builder, "Autocomplete?country={country}", arguments, ComposableLambda(autocompleteContent, true, 1704615618), 124)
                Unit
            }
            8 -> {
                val query = param as String
                val viewModel = target as AutocompleteViewModel
                // Starts an AutocompleteQueryJob for this query without waiting for it, so each
                // keystroke can start its own job.
                CoroutineBuilders.launch(n0_2.i(viewModel), null, null, AutocompleteQueryJob(viewModel, query, null), 3)
                Unit
            }
            9 -> {
                (target as PendingAction).invoke()
                Unit
            }
            10 -> {
                val stream = target as InputStream
                // Any exception from close is caught and discarded, so closing never throws to the
                // caller.
                runCatching { stream.close() }
                Unit
            }
            11 -> {
                val builder = param as NavArgumentBuilder
                val type = ParcelableNavType(ScreenArgs::class.java)
                val argument = builder.argument
                argument.type = type
                // The screen arguments are passed as a nullable parcelable argument, and the
                // target supplies the default value.
                argument.isNullable = true
                builder.setDefault(target as ScreenArgs)
                Unit
            }
            12 -> {
                val validator = (target as StateHolder).validator
                // With no validator every value is accepted, so the branch returns true. Otherwise
                // the validator's answer is returned.
                if (validator != null) validator.canAccept(param) else allowed
            }
            13 -> {
                // Stores the bounds of the given layout coordinates as the autofill state's
                // bounding box.
                val bounds = LayoutBounds.boundsOf(param as LayoutCoordinates)
                (target as FocusAutofillState).boundingBox = bounds
                Unit
            }
            14 -> {
                // Records the read under the observer's current scope, creating the scope's read map on first use.
                val observer = target as StateObserver
                // Runs under the observer's lock so that concurrent reads do not race on the
                // shared scope maps.
                synchronized(observer.lock) {
                    // Assumes a current map and scope are set. If either is null, the non-null
                    // assertion throws.
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The first read in a scope creates its read map and registers it under that
                    // scope, and later reads reuse the cached map.
                    if (reads == null) {
                        reads = ObjectIntMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(param, token, scope, reads)
                }
                Unit
            }
            15 -> {
                val amount = (param as Number).toInt()
                val intent = Intent()
                intent.putExtra("extra-result", amount)
                val activity: Activity = target as CustomCashbackActivity
                // -1 is Activity.RESULT_OK. The chosen amount goes back under "extra-result" and
                // the activity closes.
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            16 -> {
                val text = param as String
                val uiState = (target as TypeCashbackViewModel).uiState
                // Copies the ui state with the typed text as its first argument.
                uiState.value = uiState.value.copy(text)
                Unit
            }
            17 -> {
                (((target as RequestHolder).request as TaskWrapper).task as PendingTask).complete(null)
                Unit
            }
            18 -> {
                (target as ResumableTask).resumeWith(param)
                Unit
            }
            19 -> {
                val code = param as String
                (target as RedeemCodeViewModel).onEvent(OnTypingEvent(code))
                Unit
            }
            20 -> {
                val event = param as ReviewEvent
                (target as AddReviewActivity).viewModelLazy.value.onEvent(event)
                Unit
            }
            21 -> {
                val index = (param as Number).toInt()
                // Sets the picker's selected index from the numeric argument, truncated toward
                // zero by toInt.
                ValuePicker.selectionOf(target as ValuePicker).selectedIndex = index
                Unit
            }
            22 -> {
                // toInt truncates, so for example 2.9 becomes 2.
                val value: Int? = (param as Number).toInt()
                (target as PickerState).selectedValue = value
                Unit
            }
            23 -> {
                val activity = target as PaymentAuthWebViewActivity
                // Steps back in the view's history while canGoBack reports true, and calls g()
                // only once there is nothing left to go back to.
                if (activity.i().d.canGoBack()) {
                    activity.i().d.goBack()
                } else {
                    activity.g()
                }
                Unit
            }
            24 -> {
                val key = param as String
                // JSONObject.get throws JSONException for a missing key. The value is turned into
                // a string, so a nested object comes back as its JSON text.
                val value = (target as JSONObject).get(key).toString()
                Pair(key, value)
            }
            25 -> {
                (param as NodeVisitor).visit(target as FiltersMapper)
                // Always returns true after the visit.
                true
            }
            26 -> {
                (target as Disposer).dispose()
                Unit
            }
            27 -> {
                val address = param as AddressEntity
                val intent = Intent()
                intent.putExtra("address", address)
                val activity: Activity = target as AddressListActivity
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            28 -> {
                val factory = param as FactoryContext
                val viewModelComponent = factory.viewModelComponent
                // This user id use case comes from the view model component's singleton component,
                // while the one for the addresses use case is fetched through the retained
                // component.
                val userIdUseCase = viewModelComponent.singletonComponent.userIdUseCaseProvider.get()
                val retainedComponent = viewModelComponent.retainedComponent
                val singleton = retainedComponent.singletonComponent
                val locationRepository = singleton.locationRepositoryProvider.get()
                val addressDetailsRepository = singleton.addressDetailsRepositoryProvider.get()
                val locationAddressUseCase = LocationAddressUseCase(locationRepository, 13, addressDetailsRepository)
                val singletonAgain = retainedComponent.singletonComponent
                val userIdUseCaseAgain = singletonAgain.userIdUseCaseProvider.get()
                val addressDetailsRepositoryAgain = singletonAgain.addressDetailsRepositoryProvider.get()
                val userAddressesUseCase = UserAddressesUseCase(userIdUseCaseAgain, addressDetailsRepositoryAgain, false, 8)
                val addressFormatter = singletonAgain.addressFormatter()
                val businessRepository = singletonAgain.businessRepositoryProvider.get()
                val analyticsLogger = retainedComponent.analyticsLogger()
                val businessAddressUseCase = BusinessAddressUseCase(addressFormatter, businessRepository, analyticsLogger, 5)
                val arguments = target as AddressListArgs
                // Returns a new list view model built from the target arguments and the four use
                // cases assembled above.
                AddressesListViewModel(arguments, userIdUseCase, locationAddressUseCase, userAddressesUseCase, businessAddressUseCase)
            }
            else -> {
                val sheetValue = param as SheetValue
                // Only a change to Hidden can be vetoed. Any other sheet value is allowed through
                // unchanged.
                if (sheetValue == SheetValue.Hidden) {
                    val viewModel = (target as CustomerSheetActivity).h()
                    val currentState = (viewModel.viewStateHolder.provider as () -> Any?).invoke() as SheetViewState
                    // When the current view state still requires confirmation, the back stack is
                    // rewritten and the change is refused.
                    if (currentState.requiresConfirmation(viewModel.sheetConfig)) {
                        // Only SelectPaymentMethodState entries are copied with new field values.
                        // All other states keep their place and identity.
                        viewModel.backStack.update { states ->
                            states.map { state ->
                                if (state is SelectPaymentMethodState) {
                                    SelectPaymentMethodState.copyWith(state, null, null, null, null, null, false, false, null,
                                        null, false, null, null, false, true, null, 1966079)
                                } else {
                                    state
                                }
                            }
                        }
                        // Returning false tells the sheet to stay visible.
                        allowed = false
                    }
                }
                allowed
            }
        }
    }
}
