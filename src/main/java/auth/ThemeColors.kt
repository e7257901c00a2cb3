/*
 * Holds the five colour strings of one theme mode as an immutable serializable value. Its builder
 * replaces the held value with a copy on each setter, so calls can be chained.
 */
package auth

import kotlinx.serialization.Serializable

/** One colour mode of the stored branded theme (colours as "#RRGGBB" strings, "" when absent). */
@Serializable
data class ThemeColors(
    val backgroundColour: String = "",
    val backgroundAccentColour: String = "",
    val backgroundTextAccentColour: String = "",
    val textAccentColour: String = "",
    val textAccentColourSecondary: String = "",
) {
    class Builder {
        /**
         * Starts from all-empty colours, so any colour never set stays "" in the built value.
         */
        private var colors = ThemeColors()
        fun setBackgroundColour(value: String) = apply { colors = colors.copy(backgroundColour = value) }
        fun setBackgroundAccentColour(value: String) = apply { colors = colors.copy(backgroundAccentColour = value) }
        fun setBackgroundTextAccentColour(value: String) = apply { colors = colors.copy(backgroundTextAccentColour = value) }
        fun setTextAccentColour(value: String) = apply { colors = colors.copy(textAccentColour = value) }
        fun setTextAccentColourSecondary(value: String) = apply { colors = colors.copy(textAccentColourSecondary = value) }
        /**
         * Later setters only swap in new copies, so a value already built never changes.
         */
        fun build(): ThemeColors = colors
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
