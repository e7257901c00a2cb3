/*
 * Bundles many screen callbacks into one zero-argument function object. An integer kind picks the
 * action, and four untyped slots (scope, state, payload, extra) are cast to whatever that kind
 * expects. The typed constructors fix the kind and the slot order for location search (1), profile
 * (2), flow combination (6) and redeem (7); the generic ones take the kind explicitly. Most kinds
 * launch a coroutine in the scope slot and return Unit at once, so their work finishes after
 * invoke returns. A slot of the wrong type surfaces as a ClassCastException at invoke time.
 */
package app.auth.ui

import H.E_2
import Y.S1_2
import a0.a0_2
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checkout.CheckoutSummaryCoroutine
import app.ui.ScreenActionHandler
import app.gallery.ClearLoadingAction
import app.location.sheet.LocationSearchLoader
import app.location.sheet.LocationSearchParams
import app.location.sheet.LocationSinglePaneKt
import app.menu3.MenuDetailsScreenEvents
import app.menu3.RefreshMenuDetailsCoroutine
import app.profile.completion.ProfileSubscriber
import app.profile.state.ProfileStateCollector
import app.redeem.RedeemCodeScreenKt
import app.redeem.RedeemCodeScreenState
import app.redeem.RedeemState
import app.redeem.RedeemSuccessState
import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import com.jalbenia.tech.profile.main.ProfileViewModel
import com.jalbenia.tech.redeem.RedeemCodeViewModel
import fi.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ScreenEventAction private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val state: Any?,
    private val payload: Any?,
    private val extra: Any?,
) : () -> Any? {

    /**
     * Kind 6: the first, second and third flows go to scope, state and extra, and the combine
     * function goes to payload; invoke passes their values back to combine in that same order.
     */
    constructor(
        first: StateFlow<*>,
        second: StateFlow<*>,
        third: StateFlow<*>,
        combine: (Any?, Any?, Any?) -> Any?,
    ) : this(6, first, second, combine, third)

    constructor(payload: Any?, scope: Any?, state: Any?, extra: Any?, kind: Int) :
        this(kind, scope, state, payload, extra)

    /**
     * Kind 2: the material state becomes payload, the view model becomes extra, and visibleState
     * fills the state slot.
     */
    constructor(
        scope: CoroutineScope,
        materialState: S1_2,
        model: ProfileViewModel,
        visibleState: MutableState<*>,
    ) : this(2, scope, visibleState, materialState, model)

    /**
     * Kind 1: jobState keeps the last search Job so that invoke can tell whether one is still
     * running.
     */
    constructor(
        scope: CoroutineScope,
        jobState: MutableState<*>,
        model: LocationSinglePaneViewModel,
        params: LocationSearchParams,
    ) : this(1, scope, jobState, model, params)

    constructor(scope: CoroutineScope, payload: Any?, state: Any?, extra: Any?, kind: Int) :
        this(kind, scope, state, payload, extra)

    /**
     * Kind 7: the scope slot carries the optional keyboard controller rather than a
     * CoroutineScope, onRedeemed goes to payload and the view model goes to extra.
     */
    constructor(
        onRedeemed: () -> Unit,
        controller: SoftwareKeyboardController?,
        model: RedeemCodeViewModel,
        screenState: MutableState<*>,
    ) : this(7, controller, screenState, onRedeemed, model)

    /**
     * Runs the action selected by [kind]; kind 6 returns the combined value, the others return Unit.
     */
    override fun invoke(): Any? {
        // running stays false, so in kind 1 a missing Job counts as not running.
        val running = false
        val result = Unit
        val scopeValue = scope
        val payloadValue = payload
        val extraValue = extra
        val stateValue = state
        when (kind) {
            0 -> {
                // Kind 0 does nothing while the UI state is loading or when no Activity was
                // supplied, so a repeated tap during sign-in launches no second coroutine.
                if (!((stateValue as MutableState<*>).value as AuthOptionsUiState).isLoading) {
                    val activity = payloadValue as Activity?
                    if (activity != null) {
                        val model = extraValue as AuthOptionsViewModel
                        val coroutine = AuthOptionsSignInCoroutine(model, activity)
                        (scopeValue as CoroutineScope).launch { coroutine.run() }
                    }
                }
                return result
            }
            1 -> {
                val headerHeight = LocationSinglePaneKt.headerHeight
                val jobState = stateValue as MutableState<Job?>
                val value = jobState.value
                // A search starts only when no Job is stored or the stored one is no longer
                // active. A first call with null starts one, a call while it runs is dropped, and
                // a call after it has completed or been cancelled starts another.
                if (if (value != null) !value.isActive else !running) {
                    val dispatcher = M_2.b
                    val model = payloadValue as LocationSinglePaneViewModel
                    val params = extraValue as LocationSearchParams
                    val loader = LocationSearchLoader(model, params)
                    // Storing the new Job is what lets the next call see it as active.
                    jobState.value = (scopeValue as CoroutineScope).launch(dispatcher) { loader.run() }
                }
                return result
            }
            2 -> {
                val materialState = payloadValue as S1_2
                val collector = ProfileStateCollector(materialState)
                // invokeOnCompletion runs ProfileSubscriber once the collector coroutine ends,
                // whether it finishes normally, fails or is cancelled.
                val job = (scopeValue as CoroutineScope).launch { collector.run() }
                val model = extraValue as ProfileViewModel
                val visibleState = stateValue as MutableState<*>
                job.invokeOnCompletion(ProfileSubscriber(model, 1, visibleState))
                return result
            }
            3 -> {
                val query = stateValue as MutableState<Any?>
                // Because the query is cleared before the callback runs, onSearchTermChanged
                // always receives the empty string before the refresh coroutine starts.
                query.value = ""
                (payloadValue as MenuDetailsScreenEvents).onSearchTermChanged.invoke(query.value as String)
                val listState = extraValue as E_2
                val refresh = RefreshMenuDetailsCoroutine(listState)
                (scopeValue as CoroutineScope).launch { refresh.run() }
                return result
            }
            4 -> {
                (payloadValue as g1.p_2).e(scopeValue as () -> Unit, stateValue as g1.n_2, extraValue as c1.l)
                return result
            }
            5 -> {
                val handler = payloadValue as ScreenActionHandler
                val model = stateValue as CheckoutSummaryViewModel
                val listState = extraValue as E_2
                val coroutine = CheckoutSummaryCoroutine(handler, model, listState)
                (scopeValue as CoroutineScope).launch { coroutine.run() }
                return result
            }
            6 -> {
                // The values are read synchronously at call time, so the result is a snapshot that
                // does not follow later emissions.
                val value = (scopeValue as StateFlow<*>).value
                val value1 = (stateValue as StateFlow<*>).value
                val value2 = (extraValue as StateFlow<*>).value
                return (payloadValue as (Any?, Any?, Any?) -> Any?).invoke(value, value1, value2)
            }
            7 -> {
                val spacing = RedeemCodeScreenKt.spacing
                // If redemption already succeeded only onRedeemed runs; otherwise the keyboard is
                // hidden when a controller exists and RedeemState is sent to the model.
                if (((stateValue as MutableState<*>).value as RedeemCodeScreenState).redemptionState is RedeemSuccessState) {
                    (payloadValue as () -> Unit).invoke()
                } else {
                    val controller = scopeValue as SoftwareKeyboardController?
                    controller?.hide()
                    val event = RedeemState
                    (extraValue as RedeemCodeViewModel).handleEvent(event)
                }
                return result
            }
            8 -> {
                val animationState = scopeValue as y.I_2
                val currentInitial = animationState.e
                val initialValue = payloadValue as Number
                // The rebuild happens only when the initial or target value differs from the
                // stored e and x, compared with equals on boxed numbers. With 0 and 1 stored, a
                // call with 0 and 1 changes nothing, while 0 and 2 replaces both values and
                // rebuilds A.
                val equals = initialValue == currentInitial
                val targetValue = stateValue as Number
                if (!equals || targetValue != animationState.x) {
                    animationState.e = initialValue
                    animationState.x = targetValue
                    val spec = extraValue as y.H_2
                    val converter = animationState.y
                    animationState.A = y.c0_2(spec, converter, initialValue, targetValue, null)
                    val transition = animationState.E
                    val refresh = true
                    transition.b.value = refresh
                    animationState.B = false
                    animationState.C = true
                }
                return result
            }
            else -> {
                // Any kind not listed, including kinds above 8, launches ClearLoadingAction with
                // the material, loading and compose states.
                val loadingState = stateValue as MutableState<*>
                val composeState = extraValue as a0_2
                val materialState = payloadValue as S1_2
                val action = ClearLoadingAction(materialState, loadingState, composeState)
                (scopeValue as CoroutineScope).launch { action.run() }
                return result
            }
        }
    }
}
