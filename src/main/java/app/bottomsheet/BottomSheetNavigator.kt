package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.e
import androidx.navigation.g

/**
 * Navigator whose destinations are shown in a modal bottom sheet driven by [sheetState].
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    internal val sheetState: ModalBottomSheetState
) : Navigator<BottomSheetDestination>() {

    /**
     * Becomes true once the navigator is attached; until then the sheet follows an empty back stack.
     */
    internal val visibility = mutableStateOf(false)

    /**
     * The content of the bottom sheet.
     */
    internal val content: ComposableLambda =
        composableLambdaInstance(2102030527, true, SheetContentLambda(this, 9))

    /** Gives the sheet's helper classes access to the navigator state. */
    internal fun state(): NavigatorState = state

    /** @suppress */
    override fun createDestination(): BottomSheetDestination = BottomSheetDestination(this, EmptyContentLambda)

    /** @suppress */
    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are passed to state.g in list order, and options and extras are not used.
        val state = state()
        entries.forEach { entry -> state.g(entry) }
    }

    override fun onAttach(state: NavigatorState) {
        // state() is only usable after super.onAttach has run. Setting visibility afterwards means
        // readers that see true can read the real back stack.
        super.onAttach(state)
        visibility.value = true
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // popUpTo and savedState are forwarded unchanged.
        state().e(popUpTo, savedState)
    }
}
