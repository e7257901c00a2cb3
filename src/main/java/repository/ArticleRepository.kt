package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.dto.Article

/** One article of a place, found among the place's news; null when the place has no such article. */
class ArticleRepository(private val news: NewsRepository) {

    fun getArticle(lang: String, slug: String): Flow<Article?> = flow { emit(news.articles(lang).find { it.id == slug }) }
}
