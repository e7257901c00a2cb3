/*
 * Entry callback over the navigator state whose action is chosen by kind. It reads the back stack
 * set from the State on every call, so each call sees the current set.
 */
package app.bottomsheet

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.b
import androidx.navigation.c

internal class SheetBackStackLambda(
    private val navigatorRef: BottomSheetNavigator,
    private val backStackState: State<Set<NavBackStackEntry>>,
    private val kind: Int
) : Function1<NavBackStackEntry, Unit> {

    override fun invoke(entry: NavBackStackEntry) {
        when (kind) {
            // Kind 0 ignores its argument and calls b on every entry now in the set.
            0 -> {
                val entries = backStackState.value
                val state = navigatorRef.state()
                for (backStackEntry in entries) {
                    state.b(backStackEntry)
                }
            }
            else -> {
                // Other kinds: an entry in the set goes to b, and one absent from it goes to c
                // with false.
                val contains = backStackState.value.contains(entry)
                val state = navigatorRef.state()
                if (contains) {
                    state.b(entry)
                } else {
                    state.c(entry, false)
                }
            }
        }
    }
}
