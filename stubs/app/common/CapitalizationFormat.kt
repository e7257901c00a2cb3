// Thin adapter: app.common.CapitalizationFormat holds the compiled-form members of
// androidx.compose.ui.text.input.KeyboardCapitalization (an Int value class): equality and toString.
package app.common

import androidx.compose.ui.text.input.KeyboardCapitalization

object CapitalizationFormat {
    private val all = listOf(KeyboardCapitalization.Unspecified, KeyboardCapitalization.None,
        KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)

    @JvmStatic
    fun isSame(a: Int, b: Int): Boolean = a == b

    /** The library's name of the value, found among its constants (whose hashCode is the value). */
    @JvmStatic
    fun describe(value: Int): String = all.firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"
}
