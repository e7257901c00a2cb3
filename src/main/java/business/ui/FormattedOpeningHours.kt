/*
 * Carries an open flag with the display title and subtitle for opening hours.
 */
package business.ui

import app.data.config.UiText

data class FormattedOpeningHours(
    val isOpen: Boolean,
    val titleText: UiText,
    val subTitleText: UiText,
)
