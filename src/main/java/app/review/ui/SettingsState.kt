package app.review.ui

import app.data.config.UiText
import listing.Orientation

/** One sort option of the review list: the order and its label. */
data class SettingsState(val order: Orientation, val label: UiText)
