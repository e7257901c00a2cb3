package listing

import app.review.ui.SettingsState

/** The review list's sort: the chosen option and every option offered. */
data class FilterState(val sortOption: SettingsState, val sortOptions: List<SettingsState>)
