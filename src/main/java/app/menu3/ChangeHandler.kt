package app.menu3

import androidx.compose.runtime.MutableState
import app.menu.MenuBottomBarItem

/**
 * Mode 0 stores a new search term and reports it; any other mode reports a
 * selected bottom bar item and then resets the given state to `false`.
 */
class ChangeHandler(
    private val actions: MenuDetailsScreenEvents,
    private val state: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Mode 0 requires a String and any other mode a MenuBottomBarItem. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val searchTerm = value as String
                state.value = searchTerm
                // Reads back the value just stored, so the reported term equals searchTerm.
                actions.onSearchTermChanged(state.value as String)
            }
            else -> {
                val item = value as MenuBottomBarItem
                actions.onBottomBarItemClicked(item)
                // Runs after the click is reported, so the callback still sees the old state
                // value.
                state.value = false
            }
        }
    }
}
