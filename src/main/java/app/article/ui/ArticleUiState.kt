/*
 * Immutable snapshot of one article that the detail screen renders.
 */
package app.article.ui

import datetime.Timestamp
import media.Photo

data class ArticleUiState(
    val title: String,
    val businessName: String,
    val time: Timestamp,
    val text: String,
    val photos: List<Photo>
)
