/*
 * A no-argument function over a `MutableValue` whose `kind` picks one action. Some kinds read the
 * value: they filter back-stack entries, count items, or cast and return it. Others write true,
 * false or a toggled Boolean. A few wrap a stored lambda in list, grid or staggered content, or
 * call a stored factory. Reading kinds return their result and writing kinds return `Unit`.
 */
package app.ui

import data.ItemList
import lazygrid.GridContent
import lazylayout.ItemProvider
import lazylist.ListContent
import navcore.BackStackEntry
import runtime.MutableValue
import staggered.StaggeredContent
import theme.Dimens
import widgets.Widgets

class StateAction(
    val state: MutableValue,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Keeps only entries whose destination's navigator is named "composable"; an empty
            // list gives an empty result.
            0 -> return (state.value as List<BackStackEntry>).filter { it.destination.navigatorName == "composable" }
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = true
            4 -> state.value = false
            5 -> return (state.value as ItemList).items.size
            6 -> state.value = false
            7 -> state.value = false
            8 -> return ListContent(state.value as Function1<Any?, Unit>)
            9 -> return GridContent(state.value as Function1<Any?, Unit>)
            // The stored factory is called again on every invocation, so each call may yield a new
            // provider.
            10 -> return (state.value as Function0<*>).invoke() as ItemProvider?
            11 -> state.value = true
            12 -> state.value = true
            13 -> return StaggeredContent(state.value as Function1<Any?, Unit>)
            // Flips the stored Boolean; a non-Boolean value makes the cast throw.
            14 -> state.value = !(state.value as Boolean)
            15 -> state.value = false
            16 -> {
                // The value of `Dimens.baseSize` is read and discarded before the flag is cleared.
                Dimens.baseSize
                state.value = false
            }
            17 -> state.value = false
            18 -> return state.value as List<*>?
            19 -> return state.value as Boolean
            20 -> state.value = true
            21 -> state.value = false
            // Stores the negation of what `Widgets.isChecked` reports for this same state.
            22 -> state.value = !Widgets.isChecked(state)
            23 -> state.value = true
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = false
        }
        // Only the writing branches reach this line, because every reading branch has already
        // returned.
        return Unit
    }
}
