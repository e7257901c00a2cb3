package app.list.state

import app.data.config.UiText
import app.sort.ActiveSortOption

/**
 * Pairs the sort's display label with the active option. The option may be null.
 */
data class SortByState(
    val name: UiText,
    // Has currently active sort option for current feature
    val option: ActiveSortOption?
)
