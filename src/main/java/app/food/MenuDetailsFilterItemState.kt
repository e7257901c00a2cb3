/*
 * Describes one filter entry: a menu id with primary and secondary text, defaulting to an empty id
 * and EMPTY_STRING text.
 */
package app.food

import app.data.config.EMPTY_STRING
import app.data.config.UiText

data class MenuDetailsFilterItemState(
        val menuId: String = "",
        val textPrimary: UiText = EMPTY_STRING,
        val textSecondary: UiText = EMPTY_STRING)
