// Thin adapter: app.input.ImeActionFormat holds the compiled-form members of
// androidx.compose.ui.text.input.ImeAction (an Int value class): equality and toString.
package app.input

import androidx.compose.ui.text.input.ImeAction

object ImeActionFormat {
    private val all = listOf(ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go,
        ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)

    @JvmStatic
    fun isSame(a: Int, b: Int): Boolean = a == b

    /** The library's name of the value, found among its constants (whose hashCode is the value). */
    @JvmStatic
    fun describe(value: Int): String = all.firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"
}
