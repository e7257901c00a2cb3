/*
 * Immutable display data for one article list row; time is UiText, not String.
 */
package article2

import app.data.config.UiText

data class ArticleListItemUiState(
    val id: String,
    val imageUrl: String,
    val title: String,
    val time: UiText
)
