package app.bottomsheet

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tells the latest shown or dismissed callback about [entry] when the sheet becomes visible or
 * hidden. [kind] is the callers' slot.
 */
internal class SheetVisibilityCollector(
    private val entry: NavBackStackEntry,
    private val onShown: State<(NavBackStackEntry) -> Unit>,
    private val onDismissed: State<(NavBackStackEntry) -> Unit>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value == true) onShown.value(entry) else onDismissed.value(entry)
    }
}
