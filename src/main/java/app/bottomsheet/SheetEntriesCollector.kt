/*
 * Flow-builder body: collects the back stack list flow through a SheetTransformCollector of kind
 * 6, which is handed the downstream collector of nullable entries.
 */
package app.bottomsheet

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SheetEntriesCollector(
    private val flow: Flow<List<NavBackStackEntry>>,
    private val navigatorRef2: BottomSheetNavigator
) : suspend (FlowCollector<NavBackStackEntry?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NavBackStackEntry?>) {
        flow.collect(SheetTransformCollector(collector, 6, navigatorRef2))
    }
}
