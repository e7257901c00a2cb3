/*
 * Turns a cached ArticleEntity back into an Article model. It copies the fields across,
 * substitutes an empty list when media links are missing, and parses the stored date string
 * through PriceParser.
 */
package app.cache.places

import app.cache.entities.ArticleEntity
import app.model2.Article
import dates.PriceParser

class PlaceModelMapper : suspend (ArticleEntity) -> Article {

    override suspend fun invoke(item: ArticleEntity) = Article(
        id = item.id,
        businessId = item.businessId,
        title = item.title,
        description = item.description,
        mediaLinks = item.mediaLinks.orEmpty(),
        hidden = item.hidden,
        // an empty or unparsable date becomes null
        createdAt = item.createdAt.takeIf { it.isNotEmpty() }
            ?.let { runCatching { PriceParser.parse(it) }.getOrNull() },
    )
}
