/*
 * Packs one of three behaviours into a no-argument function object. A kind number picks the branch
 * in invoke, and seven untyped fields hold that branch's collaborators, which are cast back only
 * at call time. Instances come only from the three create overloads, and each overload's field
 * mapping must match its branch's casts.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.onboarding

import app.actions.ActionHandler
import app.flow2.CoroutineLauncher
import app.location.sheet.LocationAction
import app.location.sheet.LocationScreenActions
import app.location.sheet.SheetPosition
import app.location.sheet.SheetStateHandler
import app.ui.support.AnimatedOffsetState
import app.util.UiHelpers
import pager.PagerController as CartItem
import app.location.sheet.AddAction
import app.location.sheet.SearchAction
import app.location.sheet.UpdateAction
import app.auth.ui.ActivityBackLambda
import app.overlay.AppComponent
import android.content.Context
import androidx.navigation.NavHostController
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.Unit
import app.compose.lambda.ActivityResultLauncher
import app.di.Function0Holder
import app.auth.ui.MutableStateHolder

class OnboardingStepHandler : () -> Any? {
    /**
     * Set to 0, 1 or 2 by the matching create overload; any value other than 0 and 1 takes the
     * AppComponent branch.
     */
    private val kind: Int
    /**
     * Field names don't reflect content: target holds an ActivityResultLauncher for kind 0, a
     * nullable NavHostController for kind 1 and a Function0Holder for kind 2, and a mismatch shows
     * up only as a ClassCastException in invoke.
     */
    private val scope: Any?
    private val source: Any?
    private val target: Any?
    private val auxiliary: Any?
    private val callbacks: Any?
    private val context: Any?
    private val dependency: Any?

    private constructor(kind: Int, scope: Any?, source: Any?, target: Any?, auxiliary: Any?, callbacks: Any?, context: Any?, dependency: Any?) {
        this.kind = kind
        this.scope = scope
        this.source = source
        this.target = target
        this.auxiliary = auxiliary
        this.callbacks = callbacks
        this.context = context
        this.dependency = dependency
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Ordinals 1 and 3 always return early; ordinal 2 returns early only while the
                // permission is missing; every other case falls through to launching
                // SplashDelayCoroutine.
                val step = source as OnboardingStep
                when (step.ordinal) {
                    1 -> {
                        (target as ActivityResultLauncher).launch("", null)
                        return Unit
                    }
                    2 -> {
                        val context = context as Context
                        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on API
                        // 32 step ordinal 2 counts as granted and goes straight to the delay
                        // coroutine.
                        val granted = if (android.os.Build.VERSION.SDK_INT >= 33) {
                            UiHelpers.hasPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            true
                        }
                        // Requesting the permission skips the delay coroutine; a held permission
                        // continues below.
                        if (!granted) {
                            val permissionLauncher = auxiliary as ActivityResultLauncher
                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS, null)
                            }
                            return Unit
                        }
                    }
                    3 -> {
                        (callbacks as ActivityResultLauncher).launch(false, null)
                        return Unit
                    }
                }
                CoroutineLauncher.launch(scope as ActionHandler, null, null, SplashDelayCoroutine(dependency as CartItem), 3)
                return Unit
            }
            1 -> {
                val viewModel = source as LocationSinglePaneViewModel
                val state = viewModel.getLocationState()
                val sheetState = ((auxiliary as MutableStateHolder).value as SheetPosition)
                val bottomUi = SheetStateHandler(scope as ActionHandler, callbacks as AnimatedOffsetState, 0)
                val backNavigator = ActivityBackLambda(scope, context as MutableStateHolder, source, dependency as LocationScreenActions)
                // While the sheet is Settling every action is ignored; otherwise SearchAction and
                // UpdateAction go back, AddAction may move the sheet and then navigates, and any
                // other state does nothing.
                if (sheetState != SheetPosition.Settling) {
                    if (state is SearchAction) {
                        backNavigator.invoke()
                        return Unit
                    }
                    if (state is AddAction) {
                        // Only a Collapsed sheet is moved before navigating.
                        if (sheetState == SheetPosition.Collapsed) {
                            val nextPosition = if (state == SearchAction) {
                                SheetPosition.Expanded
                            } else {
                                SheetPosition.HalfExpanded
                            }
                            bottomUi.invoke(nextPosition)
                        }
                        val navController = target as NavHostController?
                        val route = navController?.currentBackStackEntry?.destination?.route
                        // From the search route AddAction moves to the update-address route; any
                        // other route, or a null NavHostController, leads back instead.
                        if (route == "search_location_screen_route") {
                            navController?.navigate("update_address_screen_route")
                        } else {
                            backNavigator.invoke()
                        }
                        return Unit
                    }
                    if (state is UpdateAction) {
                        backNavigator.invoke()
                        return Unit
                    }
                }
                return Unit
            }
            else -> {
                // Providers are called in the order first, second, third, then both flow values
                // are read, then last; the component's result is returned instead of Unit.
                val completed = (source as AppComponent).invoke(
                    ((target as Function0Holder).provider as () -> Any?).invoke(),
                    ((auxiliary as Function0Holder).provider as () -> Any?).invoke(),
                    ((callbacks as Function0Holder).provider as () -> Any?).invoke(),
                    (context as StateFlow<*>).value,
                    (scope as MutableStateFlow<*>).value,
                    ((dependency as Function0Holder).provider as () -> Any?).invoke(),
                )
                return completed
            }
        }
    }

    companion object {
        fun create(
            step: OnboardingStep,
            source: ActivityResultLauncher,
            auxiliary: Context,
            callbacks: ActivityResultLauncher,
            context: ActivityResultLauncher,
            scope: ActionHandler,
            dependency: CartItem
        ): OnboardingStepHandler {
            // The Context goes to context and the three launchers to target, auxiliary and
            // callbacks, as branch 0 casts them.
            return OnboardingStepHandler(0, scope, step, source, callbacks, context, auxiliary, dependency)
        }

        fun create(
            kind: LocationSinglePaneViewModel,
            source: NavHostController?,
            target: MutableStateHolder,
            auxiliary: ActionHandler,
            callbacks: AnimatedOffsetState,
            context: MutableStateHolder,
            dependency: LocationScreenActions
        ): OnboardingStepHandler {
            // The view model goes to source, the NavHostController to target, the ActionHandler to
            // scope and the sheet-position holder to auxiliary.
            return OnboardingStepHandler(1, auxiliary, kind, source, target, callbacks, context, dependency)
        }

        fun create(
            component: AppComponent,
            first: Function0Holder,
            second: Function0Holder,
            third: Function0Holder,
            readState: StateFlow<*>,
            mutableState: MutableStateFlow<*>,
            last: Function0Holder
        ): OnboardingStepHandler {
            // The MutableStateFlow lands in scope and the StateFlow in context; both are read only
            // when invoke runs.
            return OnboardingStepHandler(2, mutableState, component, first, second, third, readState, last)
        }
    }
}
