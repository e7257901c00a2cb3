/*
 * Immutable search field state, replaced through copy. By default the query is empty, there are no
 * results, nothing is loading and there is no error.
 */
package app.search.ui

import app.data.config.ResourceText
import app.data.config.UiText
import com.jalbenia.tech.places.R

data class SearchLocationUiState(
    @JvmField val query: String = "",
    val resultItems: List<Any> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    val error: String? = null,
    val inputFieldPlaceholderText: UiText = ResourceText(R.string.auth_enter_address_hint)
)
