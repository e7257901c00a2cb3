/*
 * Holds the optional display text, image URLs and colour strings used to show a perk.
 */
package app.perks

data class Visualisation(
    val title: kotlin.String?,
    val subtitle: kotlin.String?,
    val stampImageUrl: kotlin.String?,
    val backgroundImageUrl: kotlin.String?,
    val backgroundColour: kotlin.String?,
    val fontColour: kotlin.String?
)
