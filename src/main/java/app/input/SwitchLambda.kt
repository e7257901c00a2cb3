/*
 * Implements one Function1 whose body is chosen by kind: kinds 0 through 28 each have their own
 * branch, and any other value falls into the save-option checkbox toggle. Each instance captures
 * two values at construction, and invoke casts them, and the argument, to the types its branch
 * expects, so kind must be paired with matching first and second values. Some branches build
 * further lambdas; kind 3, for example, builds a kind 5 SwitchLambda for its menu-id argument.
 * Most branches return Unit, while kinds 0, 7, 20, 21, 23 and 26 return a string, a Disposer, a
 * Job, a starter, a View and a PopupDisposable.
 */
package app.input

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.viewbinding.ViewBinding
import app.auth.HostStarter
import app.auth.LauncherStarter
import app.auth.config.StarterConfig
import app.auth.host.AuthHost
import app.auth.launch.LauncherHolder
import app.channels.BufferedQueue
import app.channels.ClosedMarker
import app.common.SheetDestinations
import app.core.PendingWaiters
import app.core.TransactionArgs
import app.coroutines.MainHandlerContext
import app.di.InstanceProvider
import app.events.UndeliveredHandlers
import app.forms.BringIntoViewTask
import app.forms.CheckboxController
import app.forms.FieldController
import app.forms.OptionFieldController
import app.home.Disposer
import app.menu3.MenuDetailActivityArgs
import app.menu.items.FoodListCallbacks
import app.food.FoodListItemUiState
import app.menu.list.FoodListState
import app.menu.list.ItemRowLambda
import app.menu.list.ItemTypeLambda
import app.menu4.NavArgumentInitializer
import app.menu.routes.RouteLambda
import app.menu.sheet.FoodDetailsLauncher
import app.messaging.ChannelOwner
import app.navigation.ArgumentSetter
import app.ordering.OrderFunctionLambda
import app.ordering.args.OrderRouteArguments
import app.payments.SaveOptionController
import app.picker.PickerOption
import app.profile.items.ProfileMenuEntry
import app.ui4.UriPickerCallback
import app.profile.state.ProfileDefaults
import app.profile.state.ProfileUiState
import app.profile.state.ReloadProfileTask
import app.runtime.CompositionRunner
import app.runtime.FrameAwaiter
import app.runtime.FrameClock
import app.runtime.ReadObserver
import app.runtime.RunnerState
import app.runtime.collection.ObjectCollector
import app.selection.SelectionCallbacks
import app.threeds.ChallengeResult
import app.threeds.tasks.ChallengeResultTask
import app.nfc.ComposeFunctionAdapter
import app.ui.RouteNavigator
import app.ui.ScreenLambda
import app.ui.focus.FocusChange
import app.ui.focus.FocusChangeImpl
import app.ui.layout.LayoutSpec
import app.ui.node.ModifierTarget
import app.ui.platform.OverlayView
import app.ui.platform.SelectionHolder
import app.ui.popup.PopupDisposable
import app.ui.popup.PopupPositionProvider
import app.ui.popup.PopupView
import app.ui.relocation.ViewRequester
import app.ui.support.MultiCaseLambda
import app.ui.text.SelectionAnchor
import app.ui.text.SelectionSpan
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.profile.main.ProfileViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-argument lambda shared by several call sites; [kind] selects the body that runs
 * with the captured [first] and [second] values.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A wrong type for arg, first or second throws ClassCastException rather than being skipped,
     * and the when has no fall-through, so exactly one branch runs per call.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val command = arg as EditCommand
                // The captured command is the one being highlighted. It is matched by identity,
                // not equals, so a different FinishComposingTextCommand instance still gets three
                // spaces. The three spaces keep unmarked lines aligned with the " > " marker.
                val prefix = if (first as EditCommand? === command) " > " else "   "
                // Commit and composing commands print only the text length and the cursor
                // position, never the text itself. The other known commands print their own
                // toString.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous classes have no simple name, so they fall back to a fixed
                        // placeholder instead of printing null.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return prefix + description
            }
            1 -> {
                val rememberError = second as MutableState<Boolean>
                val profileDefaults = ProfileDefaults.state
                // The captured error flag is cleared and the loading flag is raised before the
                // reload is launched on the IO dispatcher. Both flags are already set when the
                // launch call is made.
                rememberError.value = false
                val vm = first as ProfileViewModel
                vm.isLoading.value = true
                vm.viewModelScope.launch(Dispatchers.IO, block = ReloadProfileTask(vm, null))
                return Unit
            }
            2 -> {
                val item = arg as ProfileMenuEntry
                // A menu entry is forwarded to the captured callback only while sign-out is not in
                // progress; taps made during sign-out are dropped.
                if (!(first as ProfileUiState).isSigningOut) {
                    (second as (Any?) -> Any?).invoke(item)
                }
                return Unit
            }
            3 -> {
                val rootNavGraph = arg as NavGraphBuilder
                val intent = (first as MenuDetailsActivity).intent
                val rootNavController = second as NavHostController
                val onNavigate = RouteLambda(rootNavController, 2)
                // The activity intent may be null. In that case args is null too, and every value
                // read below uses its fallback.
                val args = if (intent != null) {
                    IntentCompat.getParcelableExtra(intent, "args", MenuDetailActivityArgs::class.java)
                } else {
                    null
                }
                // businessId tries the "arg-business-id" extra, then args.businessId, then an
                // empty string, so it is never null. For example, with no extra and
                // args.businessId "b7", the result is "b7".
                val businessId = intent?.getStringExtra("arg-business-id") ?: args?.businessId ?: ""
                // menuId has no fallback at this point; the kind 5 lambda created below applies
                // args.menuId when this extra is missing.
                val menuId = intent?.getStringExtra("arg-menu-id")
                // Declares six arguments for the menu details route. The menu-id builder is a kind
                // 5 SwitchLambda that captures this menuId and args.
                val arguments = listOf(
                    navArgument("arg-business-id", ArgumentSetter(businessId, 28)),
                    navArgument("arg-merchant-id", NavArgumentInitializer(intent, args, 0)),
                    navArgument("arg-menu-id", SwitchLambda(menuId, 5, args) as NavArgumentBuilder.() -> Unit),
                    navArgument("arg-order-fun", NavArgumentInitializer(intent, args, 1)),
                    navArgument("arg-time-slot-available", MultiCaseLambda(intent, 10)),
                    navArgument("args", MultiCaseLambda(args, 11)),
                )
                // The screen content captures businessId and the navigate callback built from the
                // root controller.
                val menuScreen = ScreenLambda(businessId, 19, onNavigate)
                rootNavGraph.composable(
                    "menu-details-route",
                    arguments = arguments,
                    content = composableLambdaInstance(-1235632834, true, menuScreen)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val selectOrderFunction = OrderFunctionLambda(rootNavController, 7)
                // Produces "select-order-function-route/{menu-id}/{order-fun}"; its two
                // placeholders match the argument names declared just below.
                val route = "select-order-function-route/" + arrayOf("{menu-id}", "{order-fun}").joinToString("/")
                val orderArguments = listOf(
                    navArgument("menu-id", OrderRouteArguments.menuId),
                    navArgument("order-fun", OrderRouteArguments.orderFunction),
                )
                val orderFunctionScreen = ComposeFunctionAdapter(selectOrderFunction, 18)
                // The order-function screen is registered through SheetDestinations rather than
                // composable, on the same graph builder as the menu details route.
                SheetDestinations.addDestination(
                    rootNavGraph,
                    route,
                    orderArguments,
                    composableLambdaInstance(-1059073213, true, orderFunctionScreen),
                )
                return Unit
            }
            4 -> {
                val it = arg as FoodListItemUiState
                val viewModel = second as MenuDetailsViewModel
                // Pickup availability is read from the view model when the item is tapped. It is
                // then passed, with the tapped item's food and category ids, to the details
                // launcher.
                val pickup = viewModel.canPickUp()
                val foodId = it.foodId
                val categoryId = it.categoryId
                FoodDetailsLauncher.open(first as Context, viewModel, foodId, categoryId, pickup)
                return Unit
            }
            5 -> {
                val builder = arg as NavArgumentBuilder
                // Configures menu-id as a string argument whose default is the captured intent
                // extra, or args.menuId when that extra is null. For example, extra null and
                // args.menuId "m1" give a default of "m1"; if both are null, the default is null.
                builder.type = NavType.StringType
                val menuId = first as String?
                val defaultMenuId = if (menuId == null) {
                    (second as MenuDetailActivityArgs?)?.menuId
                } else {
                    menuId
                }
                builder.defaultValue = defaultMenuId
                return Unit
            }
            6 -> {
                // Only a true argument does anything; false returns without calling the callback.
                if (arg as Boolean) {
                    val context = second as Context
                    // The file name is fixed, so every call reuses the same cache file.
                    // createNewFile leaves an existing file untouched and returns false, and that
                    // result is not checked.
                    val file = File(context.cacheDir, "ppimagetaken")
                    file.createNewFile()
                    // The callback receives a file-scheme Uri pointing at that cache file.
                    val uri = Uri.fromFile(file)
                    (first as UriPickerCallback).invoke(uri)
                }
                return Unit
            }
            7 -> {
                val overlay = first as OverlayView
                val params = overlay.windowParams
                // The overlay is added to its window manager with its own layout params before the
                // layout is bound. The returned Disposer is built around the same overlay.
                overlay.windowManager.addView(overlay, params)
                overlay.bind(second as LayoutSpec)
                return Disposer(overlay, 5)
            }
            8 -> {
                val anchor = arg as SelectionAnchor
                // The captured anchor is passed first and the incoming anchor second, so across
                // repeated calls only the second position of the span changes.
                val span = SelectionSpan(second as SelectionAnchor, anchor)
                (first as SelectionHolder).selection.value = span
                return Unit
            }
            9 -> {
                val lazyColumn = arg as LazyListScope
                val entries = (first as FoodListState).items
                val size = entries.size
                val itemType = ItemTypeLambda(1, entries)
                val itemRow = ItemRowLambda(entries, second as FoodListCallbacks, 1)
                val itemContent = composableLambdaInstance(-632812321, true, itemRow)
                // Registers one lazy item per entry, with no keys. The entry count is read once at
                // this call; ItemTypeLambda supplies content types, and the row lambda renders
                // each index using the captured callbacks.
                lazyColumn.items(size, null, itemType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            10 -> {
                val clock = first as FrameClock
                val awaiterRef = second as Ref.ObjectRef<*>
                // The awaiter is removed while holding the clock's lock, so this cannot interleave
                // with other code that synchronizes on that lock.
                synchronized(clock.lock) {
                    val awaiter = awaiterRef.element
                    // An unset awaiter reference is reported as an uninitialized lateinit property
                    // rather than silently removing nothing.
                    if (awaiter == null) {
                        throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    }
                    clock.awaiters.remove(awaiter as FrameAwaiter)
                }
                return Unit
            }
            11 -> {
                val waiters = first as PendingWaiters
                val continuation = second as CancellableContinuation<*>
                // Removes the captured continuation from the pending list under the waiters' lock.
                // If it is not present, remove returns false and the list is unchanged.
                synchronized(waiters.lock) {
                    (waiters.entries as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            12 -> {
                var cause = arg as Throwable?
                val runner = first as CompositionRunner
                var closeCause = second as Throwable?
                synchronized(runner.stateLock) {
                    // Merges the completion cause into the captured close cause. A
                    // non-cancellation cause is attached as suppressed, a CancellationException is
                    // dropped, and with no close cause the argument is ignored. For example, a
                    // close cause of IllegalStateException plus an IOException stores the
                    // IllegalStateException carrying the IOException.
                    if (closeCause != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                closeCause.addSuppressed(cause)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    // The close cause and the ShutDown state are written together under stateLock,
                    // so code holding that lock sees either both or neither.
                    runner.closeCause = closeCause
                    runner.state.value = RunnerState.ShutDown
                }
                return Unit
            }
            13 -> {
                (first as ReadObserver).recordRead(arg)
                // Every read is reported to the observer. The collector is optional and receives
                // the object only when it is present.
                val collected = second as ObjectCollector?
                collected?.add(arg)
                return Unit
            }
            14 -> {
                val cause = arg as Throwable?
                (first as MultiCaseLambda).invoke(cause)
                val owner = second as ChannelOwner
                (owner.channel as BufferedQueue).close(cause, false)
                // Each drained element is passed to the undelivered handler together with the
                // cause. The loop stops at the first null poll or ClosedMarker, so anything after
                // a marker is not drained here.
                do {
                    var element: Any? = (owner.channel as BufferedQueue).poll()
                    if (element is ClosedMarker) {
                        element = null
                    }
                    val delivered = if (element != null) {
                        UndeliveredHandlers.onUndelivered.invoke(element, cause)
                        Unit
                    } else {
                        null
                    }
                } while (delivered != null)
                return Unit
            }
            15 -> {
                val state = arg as FocusChange
                // Only gaining focus launches BringIntoViewTask in the captured scope; losing
                // focus does nothing.
                if ((state as FocusChangeImpl).isFocused()) {
                    (first as CoroutineScope).launch(block = BringIntoViewTask(second as ViewRequester, null))
                }
                return Unit
            }
            16 -> {
                val state = arg as FocusChange
                val rememberFocus = second as MutableState<Boolean>
                val booleanValue = rememberFocus.value
                val focusImpl = state as FocusChangeImpl
                // focusedFlow is written only when focus differs from the remembered value, so
                // repeated events with the same focus emit nothing. For example, remembered false
                // and now focused sets focusedFlow to true.
                if (booleanValue != focusImpl.isFocused()) {
                    val focused = focusImpl.isFocused()
                    (first as FieldController).focusedFlow.value = focused
                }
                // The remembered value is updated on every event, whether or not it changed.
                rememberFocus.value = focusImpl.isFocused()
                return Unit
            }
            17 -> {
                // Writes the negation of the captured state to the controller without writing the
                // state itself. For example, a state of true sends false.
                val checked = !(second as MutableState<Boolean>).value
                (first as CheckboxController).checkedFlow.value = checked
                return Unit
            }
            18 -> {
                val id = arg as String
                val controller = first as OptionFieldController
                // The current selection is read before onValueChange applies the new id. The
                // callback therefore gets the earlier option's name, not the new id, and is
                // skipped when nothing was selected.
                val selected = controller.selectedOption()
                if (selected != null) {
                    (second as (Any?) -> Any?).invoke(selected.name)
                }
                controller.onValueChange(id)
                return Unit
            }
            19 -> {
                val state = arg as FocusChange
                val rememberFocus = first as MutableState<Boolean>
                val booleanValue = rememberFocus.value
                val focusImpl = state as FocusChangeImpl
                // Uses the same focus de-duplication as kind 16, with the roles swapped: the
                // remembered state is first and the controller is second.
                if (booleanValue != focusImpl.isFocused()) {
                    (second as OptionFieldController).onFocusChange(focusImpl.isFocused())
                }
                rememberFocus.value = focusImpl.isFocused()
                return Unit
            }
            20 -> {
                val challengeResult = arg as ChallengeResult
                val activity = first as Stripe3ds2TransactionActivity
                // Returns the Job of ChallengeResultTask, launched in the activity's lifecycle
                // scope with the captured transaction arguments.
                return activity.lifecycleScope.launch(
                    block = ChallengeResultTask(activity, challengeResult, second as TransactionArgs, null),
                )
            }
            21 -> {
                val host = arg as AuthHost
                // A launcher from the provider's holder takes priority. Only when it is null is a
                // HostStarter built from the incoming host and the captured config.
                val launcher = ((first as InstanceProvider).get() as LauncherHolder).launcher
                return if (launcher != null) LauncherStarter(launcher) else HostStarter(host, second as StarterConfig)
            }
            22 -> {
                val option = arg as PickerOption
                // A null keyboard controller is skipped; the chosen option is stored in either
                // case.
                val softwareKeyboardController = first as SoftwareKeyboardController?
                softwareKeyboardController?.hide()
                (second as MutableState<Any?>).value = option
                return Unit
            }
            23 -> {
                val context = arg as Context
                val fragment = first as Fragment?
                val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                val frameLayout = FrameLayout(context)
                val binding = (second as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding)
                    .invoke(layoutInflater, frameLayout, false)
                val root = binding.root
                // The binding is stored as a tag on its root, so it can be recovered from the
                // returned view.
                root.setTag(2131361925, binding)
                return root
            }
            24 -> {
                // The incoming modifier comes first and the captured one is chained after it, so
                // the captured elements apply inside the incoming ones.
                val modifier = (arg as Modifier).then(second as Modifier)
                (first as ModifierTarget).updateModifier(modifier)
                return Unit
            }
            25 -> {
                val lazyColumn = arg as LazyListScope
                val entries = first as List<*>
                val size = entries.size
                val itemType = ItemTypeLambda(6, entries)
                val itemRow = ScreenLambda(entries, 22, second as SelectionCallbacks)
                val itemContent = composableLambdaInstance(-632812321, true, itemRow)
                // Uses the same lazy list registration as kind 9, but over the captured list
                // itself, with item type 6 and a ScreenLambda row that uses the selection
                // callbacks.
                lazyColumn.items(size, null, itemType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            26 -> {
                val popup = first as PopupView
                // The position provider is installed before updatePosition, so the recomputed
                // position uses it.
                popup.setPositionProvider(second as PopupPositionProvider)
                popup.updatePosition()
                return PopupDisposable()
            }
            27 -> {
                val composable = arg as NavGraphBuilder
                val navController = first as NavHostController
                val onBackPressed = second as Function0<*>
                // Registers four routes on the graph. The settings and delete-account screens also
                // capture onBackPressed; the other two capture only a RouteNavigator built from
                // the shared controller.
                val settingsScreen = ScreenLambda(onBackPressed, 23, navController)
                composable.composable(
                    "personal_settings_route",
                    content = composableLambdaInstance(200091544, true, settingsScreen)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val personalDetailsNavigator = RouteNavigator(navController, 6)
                val personalDetailsScreen = ComposeFunctionAdapter(personalDetailsNavigator, 16)
                composable.composable(
                    "personal_details_screen_route",
                    content = composableLambdaInstance(-857082737, true, personalDetailsScreen)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val addressesNavigator = RouteNavigator(navController, 7)
                val addressesScreen = ComposeFunctionAdapter(addressesNavigator, 21)
                composable.composable(
                    "addresses_list_screen_route",
                    content = composableLambdaInstance(-1871455854, true, addressesScreen)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val deleteAccountNavigator = RouteNavigator(navController, 8)
                val deleteAccountScreen = ScreenLambda(deleteAccountNavigator, 20, onBackPressed)
                composable.composable(
                    "delete_account_screen_route",
                    content = composableLambdaInstance(377703006, true, deleteAccountScreen)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                return Unit
            }
            28 -> {
                (first as MainHandlerContext).handler.removeCallbacks(second as Runnable)
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative values, toggles the save-option
                // controller the same way kind 17 toggles the checkbox controller.
                val checked = !(second as MutableState<Boolean>).value
                (first as SaveOptionController).checkedFlow.value = checked
                return Unit
            }
        }
    }
}
