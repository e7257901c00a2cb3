/*
 * Two texts, left and right, placed in a card by an alignment.
 */
package app.data.config

import borders.Alignment2

data class LeftRightTextState(
    val inCardPosition: Alignment2,
    val txtLeft: UiText,
    val txtRight: UiText
)
