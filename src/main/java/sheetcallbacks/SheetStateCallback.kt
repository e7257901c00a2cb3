package sheetcallbacks

import androidx.compose.runtime.MutableState

/** A sheet's dismiss callback: clears the flag that shows it. */
class SheetStateCallback(private val visible: MutableState<Boolean>, private val index: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
