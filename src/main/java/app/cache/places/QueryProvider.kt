/*
 * Gives the local database query for one business's cached articles, events or reviews. The query
 * is chosen by entityType in the same way as the mediator and the saver.
 */
package app.cache.places

import app.cache.dao.getArticlesByBusinessId
import app.cache.dao.getEventsByBusinessId
import app.cache.dao.getReviewsByBusinessId

class QueryProvider(
    private val store: BusinessRepository,
    private val businessId: String,
    private val entityType: Int,
) : () -> Any {

    override fun invoke(): Any = when (entityType) {
        0 -> store.db.businessRelationDao().getArticlesByBusinessId(businessId)
        1 -> store.db.businessRelationDao().getEventsByBusinessId(businessId)
        else -> store.db.businessRelationDao().getReviewsByBusinessId(businessId)
    }
}
