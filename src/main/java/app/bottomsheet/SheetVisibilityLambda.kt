/*
 * produceState body for the entry shown in the sheet: it picks a back stack flow, wraps it in a
 * flow built by SheetEntriesCollector, and collects that into a SheetValueCollector bound to the
 * produce scope.
 */
package app.bottomsheet

import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import ii.s0_2
import kotlinx.coroutines.flow.flow

internal class SheetVisibilityLambda(
    private val navigatorRef4: BottomSheetNavigator
) : suspend (ProduceStateScope<NavBackStackEntry?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<NavBackStackEntry?>) {
        // Until the navigator is attached the sheet follows an empty back stack.
        val backStack = if (navigatorRef4.visibility.value) {
            navigatorRef4.state().backStack
        } else {
            s0_2.c(emptyList<NavBackStackEntry>())
        }
        flow(SheetEntriesCollector(backStack, navigatorRef4)).collect(SheetValueCollector(scope, 0))
    }
}
