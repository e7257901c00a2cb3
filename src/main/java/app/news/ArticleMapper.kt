/*
 * Turns a stored Article into the news list's item state, exposed both as a plain map call and as
 * a suspend function.
 */
package app.news

import app.data.config.DynamicString
import app.data.config.ResourceText
import app.format.DateFormatHolder
import article2.ArticleListItemUiState
import com.jalbenia.tech.news.list.NewsViewModel
import app.model2.Article
import datetime.value

class ArticleMapper(private val viewModel: NewsViewModel) : suspend (Article) -> ArticleListItemUiState {
    /** The mapping as the paged news list applies it to each article (ViewModelCollector). */
    override suspend fun invoke(value: Article): ArticleListItemUiState = map(value)

    fun map(value: Article): ArticleListItemUiState {
        val createdAt = value.createdAt
        // The first media link becomes the image, and with no links the URL is empty.
        val media = value.mediaLinks.firstOrNull()

        return ArticleListItemUiState(
            id = value.id,
            imageUrl = media ?: "",
            title = value.title,
            time = if (createdAt != null)
                DynamicString(DateFormatHolder.formatter().format(createdAt.value))
            else
                ResourceText(2131952628)
        )
    }
}
