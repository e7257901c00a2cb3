package app.bottomsheet

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * For each back stack the navigator reports, hides the sheet first and then hands on the top entry
 * (null for an empty stack), which the sheet shows again. [kind] is the lambda-group slot its
 * callers name.
 */
internal class SheetTransformCollector(
    private val collector: FlowCollector<NavBackStackEntry?>,
    private val kind: Int,
    private val navigator: BottomSheetNavigator,
) : FlowCollector<List<NavBackStackEntry>> {

    override suspend fun emit(value: List<NavBackStackEntry>) {
        try {
            coroutineScope { HideSheetLambda(navigator).invoke(this) }
        } catch (_: CancellationException) {
            // A cancelled hide still hands on the new top entry.
        } finally {
            collector.emit(value.lastOrNull())
        }
    }
}
