package repository

import app.cache.places.BusinessRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.dto.Article
import network.dto.Success

/** A place's news: its articles from `business/{id}/article`, newest first, hidden ones left out. */
class NewsRepository(val service: BusinessRepository) {

    fun getNews(businessId: String): Flow<List<Article>> = flow { emit(articles(businessId)) }

    internal suspend fun articles(businessId: String): List<Article> =
        ((service.api.getBusinessArticles(businessId, 0, PAGE) as? Success)?.data?.articles ?: emptyList())
            .filterNotNull().filter { it.hidden != true }.sortedByDescending { it.createdAt ?: "" }

    private companion object {
        const val PAGE = 50
    }

    /**
     * What the order screen calls on opening. The articles are not kept anywhere: [getNews]
     * fetches them each time it is collected, so there is nothing stored to refresh.
     */
    suspend fun refreshNews() = Unit
}
