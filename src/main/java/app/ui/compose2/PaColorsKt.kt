package app.ui.compose2

/**
 * The third colour of PaColors under the name the Kotlin screens read it by: the primary text
 * colour.
 */
val PaColors.textPrimaryColour: Long
    get() = textAccentColour
