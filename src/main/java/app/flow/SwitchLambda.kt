/*
 * Runs one of many unrelated two-argument bodies, chosen by the integer kind. The selected body
 * casts captured and the arguments it uses to the types it expects. The bodies cover Compose
 * content for several activities, card and form field checks, paging hint emission, drag and NFC
 * callbacks, snapshot change observers for the Recomposer, snapshot flows and
 * SnapshotStateObserver, a flow emission context check, and list saving. Kind and captured are
 * fixed at construction and never checked against each other, so a mismatched pair only fails with
 * a ClassCastException when invoke runs. Composable bodies take the Composer as p1 and change
 * flags as p2; the others return Unit or a computed value.
 */
package app.flow

import actions.TitleBarAction
import address.AddressBackAction
import address.AddressViewModel
import addresstheme.AddressThemes
import android.app.Activity
import android.content.Context
import android.nfc.NdefMessage
import android.nfc.Tag
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import basket.AddToBasketState
import basket.SectionActionTask
import cards.CardBrand
import catalog.GridSpans
import coloranimation.ColorAnimations
import com.jalbenia.tech.basket.add.AddToBasketViewModel
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.nfc.NfcViewModel
import com.jalbenia.tech.places.MainActivity
import com.jalbenia.tech.preferences.NutritionActivity
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import composition.ComposableLambdas
import config.AppConfig
import dismiss.DismissHandler
import drag.DragHandler
import effects.ScopeCancellers
import elements.CardNumberController
import elements.FieldElement
import entries.FieldEntry
import flavors.AppFlavor
import forms.BackHandlers
import forms.BlankFieldState
import forms.FlowStates
import forms.FormattedLabel
import forms.IncompleteFieldState
import forms.InvalidFieldState
import forms.InvalidLengthFieldState
import forms.LengthRule
import forms.ModifierClips
import forms.ResolvableText
import forms.SheetStates
import forms.ValidFieldState
import geometry.PointOffset
import indication.Indications
import indicator.IndicatorTokens
import indicators.RippleIndicatorFactory
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import layouts.Spacers
import main.Destination
import main.DestinationScreen
import main.MainContent
import app.main.MainUiState
import main.StartScreen
import material.SnackbarMessageImpl
import material.Texts
import modifiers.ComposedModifiers
import navigation.ScreenNavigator
import navsetup.NavigationControllers
import orders.OrderDetailsNavigation
import ordering.OrderFun
import platform.ComposeContentView
import quantity.QuantityState
import quantity.QuantityStepLambda
import ripple.Ripples
import saving.ObserverTask
import saving.SaveScope
import saving.SaveableScopeHolder
import screens.ScreenContent
import sections.BasketSection
import sections.OptionGroupSection
import sections.SectionAction
import selection.DragObserver
import settings.PersonalSettingsContent
import sheets.SheetNavigatorFactory
import tabs.TabIndicatorState
import tabs.TabShapes
import theme.AppThemes
import theme.NavBarColors
import transitions.GroupStarts
import transitions.VisibilityTransition
import ui.UiKit
import java.util.Arrays

// Bodies of several small two-argument lambdas; [kind] selects which one runs.
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Wraps an existing two-argument function as kind 27, the save-list body that calls it and
     * checks its result; a Function2 that is not a Lambda fails this cast with a
     * ClassCastException.
     */
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 27)

    /**
     * Luhn checksum read from the rightmost digit: every second digit from the right is doubled,
     * and 9 is subtracted when the double exceeds 9. For example "59" gives 9, then 5 doubled to
     * 10 minus 9 to 1, for a sum of 10, so it passes. Any non-digit character makes it fail at
     * once, and an empty string sums to 0 and passes.
     */
    private fun isLuhnValid(number: String): Boolean {
        var sum = 0
        var doubled = false
        for (i in number.indices.reversed()) {
            // Subtracting one Char from another gives an Int, so a letter or symbol lands outside
            // 0..9 and is rejected on the next line.
            var digit = number[i] - '0'
            if (digit !in 0..9) return false
            if (doubled) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
            doubled = !doubled
        }
        return sum % 10 == 0
    }

    /**
     * Casts here are unchecked because captured and the arguments arrive as Any?; any kind not
     * matched below falls to the else branch, which treats captured as a SnapshotStateObserver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // The first argument carries the prepend hint and the second the append hint; each
                // keeps its last accepted hint and a flow to publish new ones.
                val prependHint = p1 as HintFlow
                val appendHint = p2 as HintFlow
                (captured as PagingCounts).let { current ->
                    if (HintOrdering.shouldReplace(current, prependHint.hint, LoadType.PREPEND)) {
                        // The stored hint is updated before emitting, so the next shouldReplace
                        // check compares against the value just published; the tryEmit result is
                        // not checked, so an emission the flow cannot take is dropped.
                        prependHint.hint = current
                        prependHint.flow.tryEmit(current)
                    }
                    if (HintOrdering.shouldReplace(current, appendHint.hint, LoadType.APPEND)) {
                        appendHint.hint = current
                        appendHint.flow.tryEmit(current)
                    }
                }
                Unit
            }
            1 -> {
                val tag = p1 as Tag
                val message = p2 as NdefMessage?
                (captured as NfcViewModel).onTagDiscovered(tag, message)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                // When the change flags in p2 masked with 0xb equal 2 and the composer reports it
                // is skipping, the whole group is skipped and the earlier output stays in place;
                // otherwise the title bar is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UiKit.TitleBar(
                        UiKit.text(composer, 2131953226), false, false,
                        captured as TitleBarAction, composer, 0, 6
                    )
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = captured as QuantityState
                    val count = state.count()
                    // Each action lambda sits in its own keyed group and is rebuilt only when the
                    // state instance changes or nothing is remembered yet, so recomposition with
                    // the same state reuses the same lambda objects.
                    composer.startReplaceableGroup(1762876748)
                    val firstChanged = composer.changed(state)
                    var primaryAction = composer.rememberedValue()
                    if (firstChanged || primaryAction === Composer.Empty) {
                        // The second constructor argument, 0 here and 1 below, is what tells the
                        // two step actions apart.
                        primaryAction = QuantityStepLambda(state, 0)
                        composer.updateRememberedValue(primaryAction)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1762882253)
                    val secondChanged = composer.changed(state)
                    var secondaryAction = composer.rememberedValue()
                    if (secondChanged || secondaryAction === Composer.Empty) {
                        secondaryAction = QuantityStepLambda(state, 1)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    composer.endReplaceableGroup()
                    UiKit.QuantityStepper(
                        null, count, 2131231056, null,
                        primaryAction as Function0<*>, secondaryAction as Function0<*>, composer, 0
                    )
                }
                Unit
            }
            4 -> {
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                (captured as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
            5 -> {
                val scope = p1 as LazyGridItemSpanScope
                (captured as Function1<LazyGridItemSpanScope, GridItemSpan>).invoke(scope)
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ComposeContentView).Content(composer, 8)
                }
                Unit
            }
            7 -> {
                val section = p1 as BasketSection
                val action = p2 as SectionAction
                // Only option-group sections act; any other section type is ignored and the call
                // just returns Unit.
                if (section is OptionGroupSection) {
                    val viewModel = captured as AddToBasketViewModel
                    // A new section job starts only when the store is not busy and no earlier
                    // section job is still active, so repeated actions arriving while one runs are
                    // dropped rather than queued.
                    if (!(viewModel.stateStore.state.value as AddToBasketState).isBusy) {
                        if (viewModel.sectionJob?.isActive != true) {
                            // The task runs on the IO dispatcher in the view model's scope, and
                            // the job is kept so the active check above can see it.
                            viewModel.sectionJob = viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = SectionActionTask(viewModel, section, action, null)
                            )
                        }
                    }
                }
                Unit
            }
            8 -> {
                val orderId = p1 as String
                val businessId = p2 as String
                // Opens order details for the given order and business ids using the captured
                // context.
                OrderDetailsNavigation.open(captured as Context, orderId, businessId)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1610746211)
                    // The opt-in flag is remembered once per composition with initial value false
                    // and is never rebuilt, so it survives recomposition.
                    var optInState = composer.rememberedValue()
                    if (optInState === Composer.Empty) {
                        optInState = mutableStateOf(false, structuralEqualityPolicy())
                        composer.updateRememberedValue(optInState)
                    }
                    val isOptedIn = optInState as MutableState<Boolean>
                    composer.endReplaceableGroup()
                    val activity = captured as MainActivity
                    // Collects the main view model's UI state as Compose state, so a new state
                    // value triggers recomposition of this body.
                    val uiState = FlowStates.collectAsState(activity.viewModel().uiState, null, composer, 7)
                    val screen = (uiState.value as MainUiState).screen
                    val sheetNavigator = SheetNavigatorFactory.rememberSheetNavigator(composer)
                    val navController = NavigationControllers.remember(arrayOf<ScreenNavigator>(sheetNavigator), composer)
                    val isDestination = screen is DestinationScreen
                    var destination: Destination? = null
                    // A destination is only available when the screen is a DestinationScreen; for
                    // any other screen it stays null.
                    if (isDestination) {
                        destination = (screen as DestinationScreen).destination
                    }
                    composer.startReplaceableGroup(-1610729563)
                    var transition = composer.rememberedValue()
                    if (transition === Composer.Empty) {
                        // The visibility transition is created once, starting from false, and
                        // reused on every recomposition.
                        transition = VisibilityTransition(false)
                        composer.updateRememberedValue(transition)
                    }
                    val visibility = transition as VisibilityTransition
                    composer.endReplaceableGroup()
                    // The bottom bar visibility comes from the UI state only for destination
                    // screens; every other screen shows the bar.
                    val showsBottomBar = if (isDestination) (uiState.value as MainUiState).showsBottomBar else true
                    composer.startReplaceableGroup(-1610721627)
                    // The start screen in the places flavor uses the fixed places colour; any
                    // other screen or flavor takes the current colour from the composer.
                    val navBarColor =
                        if (screen is StartScreen && AppConfig.flavor == AppFlavor.PlacesApp) NavBarColors.places
                        else NavBarColors.current(composer)
                    composer.endReplaceableGroup()
                    // The chosen colour is animated under the label nav-bar-color, so switching
                    // screens fades the bar colour instead of jumping.
                    val animatedNavBarColor =
                        ColorAnimations.animateColor(navBarColor, null, "nav-bar-color", composer, 384, 10)
                    AppThemes.AppTheme(
                        false, 0L, 0L, false, false,
                        ComposableLambdas.create(
                            composer, 242109897,
                            MainContent(
                                screen, destination, visibility, activity, animatedNavBarColor,
                                navController, isOptedIn, showsBottomBar, sheetNavigator
                            )
                        ), composer, 196608, 31
                    )
                }
                Unit
            }
            10 -> {
                (captured as DragObserver).onDrag((p2 as PointOffset).packed)
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val activity: Activity = captured as NutritionActivity
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The mode comes from the intent extra; a null intent, a missing extra or a
                    // value of another type all throw inside runCatching and fall back to
                    // Onboarding.
                    val mode = runCatching {
                        activity.intent!!.getSerializableExtra("mode") as NutritionActivity.Mode
                    }.getOrNull() ?: NutritionActivity.Mode.Onboarding
                    // The navigation controller is remembered with no extra navigators, unlike the
                    // sheet-based screens.
                    val navController = NavigationControllers.remember(arrayOf<ScreenNavigator>(), composer)
                    AppThemes.AppTheme(
                        false, 0L, 0L, false, false,
                        ComposableLambdas.create(
                            composer, 1229145438,
                            ScreenContent(mode, navController, activity, 9)
                        ), composer, 196608, 31
                    )
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the snackbar message text with every other text parameter left at its
                    // default.
                    Texts.Text(
                        (captured as SnackbarMessageImpl).message, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                Unit
            }
            13 -> {
                val scope = p1 as LazyGridItemSpanScope
                val index = (p2 as Number).toInt()
                // The span is chosen by the item at the given index in the captured list, so an
                // index past its end throws IndexOutOfBoundsException.
                val item = (captured as List<*>)[index]
                GridSpans.itemSpan.invoke(scope, item) as GridItemSpan
            }
            14 -> {
                val isComplete = p1 as Boolean
                val fieldValue = p2 as String
                // Pairs the field's identifier with its current text and completeness flag,
                // returned as a one-element list.
                val identifier = (captured as FieldElement).identifier
                val entry = FieldEntry(fieldValue, isComplete)
                listOf(Pair(identifier, entry))
            }
            15 -> {
                val brand = p1 as CardBrand
                val fieldValue = p2 as String
                val cardNumberConfig = (captured as CardNumberController).config
                // A max length of -1 marks a brand with no fixed length, which is what
                // isLengthRestricted tests.
                val maxLength = brand.maxLength()
                val isLengthRestricted = brand.maxLength() != -1

                if (fieldValue.isEmpty())
                    // Empty input is reported as blank before any brand or length rule is checked.
                    BlankFieldState.blank
                else if (brand == CardBrand.Unknown) {
                    // For an unknown brand, no length is valid.
                    if (fieldValue.length != maxLength)
                        InvalidLengthFieldState
                    else
                        InvalidFieldState(2131953047)
                } else if (isLengthRestricted) {
                    // For a fixed-length brand, for example one with max length 16, "4242" is
                    // incomplete, 17 digits are invalid, and exactly 16 digits are valid only when
                    // the Luhn check passes.
                    if (fieldValue.length < maxLength)
                        IncompleteFieldState(2131953047)
                    else if (fieldValue.length > maxLength)
                        InvalidFieldState(2131953047)
                    // Same length is valid only when the checksum passes
                    else {
                        if (isLuhnValid(fieldValue)) ValidFieldState else InvalidFieldState(2131953047)
                    }
                } else
                    InvalidFieldState(2131953047)
            }
            16 -> {
                val delta = (p1 as Number).toFloat()
                (captured as DragHandler).state.dispatch(delta)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet navigator is remembered first so the same instance can be
                    // registered with the navigation controller and passed to the screen content.
                    val sheetNavigator = SheetNavigatorFactory.rememberSheetNavigator(composer)
                    val navController = NavigationControllers.remember(arrayOf<ScreenNavigator>(sheetNavigator), composer)
                    AppThemes.AppTheme(
                        false, 0L, 0L, false, false,
                        ComposableLambdas.create(
                            composer, 1113317329,
                            ScreenContent(sheetNavigator, navController, captured as MenuDetailsActivity, 15)
                        ), composer, 196608, 31
                    )
                }
                Unit
            }
            18 -> {
                val menuId = p1 as String
                val orderFun = p2 as OrderFun
                (captured as Function2<String, OrderFun, Any?>).invoke(menuId, orderFun)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                // This body masks the change flags with 3 instead of 0xb before testing for 2
                // together with the composer's skipping state.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.layoutId("indicatorRipple")
                    val indicatorSize = IndicatorTokens.size
                    // The layout id lets the parent layout find this ripple element, and it is
                    // clipped to the tab shape before the ripple is added.
                    val clipped = ModifierClips.clip(modifier, TabShapes.shape(composer, 5))
                    val ripple = Ripples.remember(false, 0.0f, composer, 0, 7)
                    val localIndication = Indications.local
                    // The spacer has no content of its own; the composed modifier built from the
                    // ripple and the captured tab indicator state draws the indicator ripple.
                    Spacers.Spacer(
                        ComposedModifiers.composed(
                            clipped,
                            RippleIndicatorFactory(ripple, 1, captured as TabIndicatorState)
                        ), composer, 0
                    )
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Personal settings content gets a navigation controller with no extra
                    // navigators inside the app theme.
                    val navController = NavigationControllers.remember(arrayOf<ScreenNavigator>(), composer)
                    AppThemes.AppTheme(
                        false, 0L, 0L, false, false,
                        ComposableLambdas.create(
                            composer, 547089186,
                            PersonalSettingsContent(navController, 0, captured as PersonalSettingsActivity)
                        ), composer, 196608, 31
                    )
                }
                Unit
            }
            21 -> {
                val changed = p1 as Set<*>
                val recomposer = captured as Recomposer
                var continuation: CancellableContinuation<Unit>? = null
                // Invalidations are recorded under the recomposer's state lock, and only while its
                // state is at least Idle; below that the changed set is ignored.
                synchronized(recomposer.stateLock) {
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        // An IdentityArraySet is walked through its backing array up to its size,
                        // avoiding an iterator; both paths keep the same rule.
                        if (changed is IdentityArraySet<*>) {
                            val values = changed.values
                            val size = changed.size
                            for (index in 0 until size) {
                                val value = values[index]
                                // A state object is queued only if it was read during composition;
                                // any changed value that is not a StateObjectImpl is always
                                // queued.
                                if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                    recomposer.snapshotInvalidations.add(value)
                                }
                            }
                        } else {
                            for (value in changed) {
                                if (value is StateObjectImpl && !value.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                recomposer.snapshotInvalidations.add(value)
                            }
                        }
                        // The continuation is derived while the lock is held, but it is resumed
                        // after the synchronized block ends, so the awaiting coroutine is not
                        // woken while the lock is still held.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
                Unit
            }
            22 -> {
                val changed = p1 as Set<*>
                // The whole change set is sent only if at least one entry is not a StateObjectImpl
                // or was read by a snapshot flow; otherwise nothing is sent.
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                    (captured as SendChannel<Set<*>>).trySend(changed)
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val text = UiKit.formattedText(
                    2131952972,
                    Arrays.copyOf((captured as FormattedLabel).source.args as Array<Any?>, 1),
                    composer
                )
                // A null formatting result becomes an empty string, so callers always get a
                // non-null value.
                text ?: ""
            }
            24 -> {
                val composer = p1 as Composer
                val text = captured as ResolvableText
                val args = text.args
                val id = text.id
                var resolved: String? = null
                // With no arguments the text is resolved as a plain string; a null result from
                // formatting also falls back to the plain string.
                if (args != null) {
                    resolved = UiKit.formattedText(id, Arrays.copyOf(args, args.size), composer)
                }
                resolved ?: UiKit.text(composer, id)
            }
            25 -> {
                val value = p1 as String
                val minLength = p2 as Int?
                !(value.length < (minLength ?: 0) && !(captured as LengthRule).allowsShort)
            }
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The two keys passed here pair with the two endReplaceableGroup calls below;
                    // a fresh composition-bound coroutine scope is created only when nothing is
                    // remembered yet.
                    val remembered = GroupStarts.startAndRemember(composer, 773894976, -492369756)
                    val canceller =
                        if (remembered === Composer.Empty)
                            ScopeCancellers.remember(
                                createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer
                            )
                        else remembered
                    composer.endReplaceableGroup()
                    // The scope belongs to this composition, so coroutines launched through the
                    // dismiss handler end when the composition leaves.
                    val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    composer.endReplaceableGroup()
                    val navController = NavigationControllers.remember(arrayOf<ScreenNavigator>(), composer)
                    val activity = captured as AddressElementActivity
                    // The controller remembered here is stored on the element's navigator, so
                    // later navigation there goes through this composition's controller.
                    AddressElementActivity.e(activity).navigator.navController = navController
                    val sheetState = SheetStates.rememberSheetState(null, composer, 3)
                    BackHandlers.BackHandler(false, AddressBackAction(activity, 0), composer, 0, 1)
                    val viewModel = activity.y.value as AddressViewModel
                    val dismissHandler = DismissHandler(coroutineScope, sheetState, activity, 3)
                    // Dismissal from the view model's navigator now goes through the handler that
                    // holds the sheet state and scope, so it can act on the sheet before the
                    // activity is affected.
                    viewModel.navigator.onDismiss = dismissHandler
                    AddressThemes.Theme(
                        null, null, null,
                        ComposableLambdas.create(
                            composer, 1044576262,
                            ScreenContent(sheetState, activity, navController, 22)
                        ), composer, 3072
                    )
                }
                Unit
            }
            27 -> {
                val scope = p1 as SaveScope
                // The wrapped function produces the list to save from the scope and the value in
                // p2.
                val list = (captured as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = (scope as SaveableScopeHolder).registry
                        // Each non-null item must be savable by the scope's registry, when one
                        // exists; a single failing item rejects the whole list with
                        // IllegalArgumentException.
                        if (registry != null && !registry.canSave(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list saves as null; otherwise a new ArrayList copy is returned.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            28 -> {
                // Shaped as a CoroutineContext.fold step: p1 is the running count and p2 the
                // current element, compared against the element with the same key in the
                // collector's context.
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job = element as Job?
                    // Skip scoped coroutines to find the job that actually emits.
                    while (job != null) {
                        // Scope coroutines are skipped while walking up the parents; the first job
                        // that is either the collector's job or not a scope coroutine is taken as
                        // the emitter's parent.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    // Emission is allowed only when that parent is the collector's own job,
                    // including both being null; any other job means the value came from another
                    // coroutine.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job key counts only when the collector's context has a job.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Any other element must be the same instance as in the collector's context; a
                    // mismatch returns Int.MIN_VALUE, so the running count stays far below any
                    // real element count.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
            else -> {
                val changed = p1 as Set<*>
                while (true) {
                    val observer = captured as SnapshotStateObserver
                    val pendingChanges = observer.pendingChanges
                    val old = pendingChanges.get()
                    // Pending changes hold null, one set, or a list of sets: null becomes the new
                    // set, a set S becomes the list of S and the new set, and a list gains the new
                    // set at its end.
                    val updated: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> (old as Collection<Any?>).plus(listOf(changed) as Iterable<Any?>)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    do {
                        // On a successful swap, queued changes are drained and, if any need
                        // handling, an observer task is handed to the change executor.
                        if (pendingChanges.compareAndSet(old, updated)) {
                            if (observer.drainChanges()) {
                                (observer.onChangedExecutor as Function1<Any?, Any?>).invoke(ObserverTask(observer, 2))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }
        }
    }
}
