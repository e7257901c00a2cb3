package app.bottomsheet

import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/** Makes each entry it receives the produced state's value. [kind] is the callers' slot. */
internal class SheetValueCollector(
    private val scope: ProduceStateScope<NavBackStackEntry?>,
    private val kind: Int,
) : FlowCollector<NavBackStackEntry?> {

    override suspend fun emit(value: NavBackStackEntry?) {
        scope.value = value
    }
}
