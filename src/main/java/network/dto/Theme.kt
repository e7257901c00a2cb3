/*
 * Serializable theme of five optional colour strings, each null when absent from the input.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class Theme(
    val backgroundAccentColour: String? = null,
    val backgroundColour: String? = null,
    val backgroundTextAccentColour: String? = null,
    val textAccentColour: String? = null,
    val textAccentColourSecondary: String? = null
)
