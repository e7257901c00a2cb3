// Thin adapter: app.input.KeyboardTypeFormat holds the compiled-form members of
// androidx.compose.ui.text.input.KeyboardType (an Int value class): equality and toString.
package app.input

import androidx.compose.ui.text.input.KeyboardType

object KeyboardTypeFormat {
    private val all = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
        KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password,
        KeyboardType.NumberPassword, KeyboardType.Decimal)

    @JvmStatic
    fun isSame(a: Int, b: Int): Boolean = a == b

    /** The library's name of the value, found among its constants (whose hashCode is the value). */
    @JvmStatic
    fun describe(value: Int): String = all.firstOrNull { it.hashCode() == value }?.toString() ?: "Invalid"
}
