/*
 * Holds an action button's label text together with its display and enablement flags.
 */
package app.food

import app.data.config.UiText

data class ActionButtonState(
    val text: UiText,
    val showPlus: Boolean,
    val enabled: Boolean,
    val isHidden: Boolean,
    val textEnabled: Boolean
)
