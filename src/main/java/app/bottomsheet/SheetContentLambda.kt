/*
 * Draws the bottom sheet navigator's top back stack entry inside a column scope.
 * SheetContentLambda runs SheetContent with the caller's composer. SheetContent waits for an
 * entry, shows the sheet for it, reports when the sheet becomes shown or dismissed, and hosts the
 * destination's content with the entry's owners and saved state.
 */
package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.e
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The content of the navigator's bottom sheet: the top entry of its back stack, shown in the sheet
 * once the back stack settles, with back presses popping it. [kind] is the lambda-group slot its
 * caller names (9).
 */
internal class SheetContentLambda(
    private val navigator: BottomSheetNavigator,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { scope.SheetContent(navigator) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun ColumnScope.SheetContent(navigator: BottomSheetNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val attached = navigator.visibility.value
    // Until the navigator is visible, an empty set is collected instead, so the navigator's state
    // is read only once it is attached.
    val transitions = (if (attached) navigator.state().transitionsInProgress else MutableStateFlow(emptySet()))
        .collectAsState()
    // produceState starts at null, so nothing is drawn until an entry arrives; the attached key
    // restarts the producer whenever visibility changes.
    val entry = produceState<NavBackStackEntry?>(null, attached) { SheetVisibilityLambda(navigator).invoke(this) }.value
    if (entry != null) {
        LaunchedEffect(entry) { navigator.sheetState.show() }
        BackHandler { navigator.state().e(entry, false) }
        // rememberUpdatedState lets the collector launched below call the latest callbacks without
        // being restarted.
        val onShown = rememberUpdatedState<(NavBackStackEntry) -> Unit>(SheetBackStackLambda(navigator, transitions, 0))
        val onDismissed = rememberUpdatedState<(NavBackStackEntry) -> Unit>(SheetBackStackLambda(navigator, transitions, 1))
        // Restarts for each new entry or sheet state, so shown and dismissed reports name the
        // entry currently on screen.
        LaunchedEffect(navigator.sheetState, entry) {
            SheetEntryCollectLambda(navigator.sheetState, entry, onShown, onDismissed).invoke(this)
        }
        entry.LocalOwnersProvider(saveableStateHolder) {
            (entry.destination as BottomSheetDestination).content(this@SheetContent, entry)
        }
    }
}
