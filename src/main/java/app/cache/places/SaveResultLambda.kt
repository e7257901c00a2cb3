/*
 * Writes one fetched page into the local cache for a business. The response must match entityType;
 * any other response type is ignored. Articles and events become entities, with defaults filled in
 * for missing fields, and are handed to ReplaceTransactionLambda inside withTransaction. Reviews
 * go to store.cacheReviews together with the reported total. The (clear, result) signature matches
 * the mediator's onLoaded callback, where clear is true only on refresh.
 */
package app.cache.places

import app.cache.dao.ReplaceTransactionLambda
import app.cache.entities.ArticleEntity
import app.cache.entities.EventEntity
import app.util2.Helpers
import database.withTransaction
import network.dto.ArticlesResponse
import network.dto.EventsResponse
import network.dto.RemoteResult
import network.dto.ReviewsResponse
import network.dto.capacity
import network.dto.link
import network.dto.location

class SaveResultLambda(
    private val store: BusinessRepository,
    private val businessId: String,
    private val entityType: Int,
) : suspend (Boolean, RemoteResult) -> Unit {

    /** The form the news pager builds it in; the first argument is not kept. */
    constructor(owner: Any?, store: BusinessRepository, businessId: String, entityType: Int) : this(store, businessId, entityType)

    // entityType: 0 = articles, 1 = events, anything else = reviews
    override suspend operator fun invoke(clear: Boolean, result: RemoteResult) {
        when (entityType) {
            0 -> {
                if (result is ArticlesResponse) {
                    val dao = store.dao
                    // A null list becomes empty, and null entries are dropped by mapNotNull
                    // instead of producing entities.
                    val entities = (result.articles ?: emptyList()).mapNotNull { article ->
                        article?.let {
                            // A missing title or description becomes "" and a missing hidden flag
                            // becomes false. A missing createdAt becomes "", which
                            // PlaceModelMapper later turns into a null date.
                            ArticleEntity(
                                it.id,
                                it.businessId,
                                it.title ?: "",
                                it.description ?: "",
                                (it.mediaLinks ?: emptyList()).map { link -> Helpers.toMediaUrl(link) },
                                it.hidden ?: false,
                                it.createdAt ?: "",
                            )
                        }
                    }
                    // The mediator's clear flag is passed on with type code 0 for articles.
                    withTransaction(dao.db, ReplaceTransactionLambda(dao, clear, businessId, entities, 0))
                }
            }

            1 -> {
                if (result is EventsResponse) {
                    val dao = store.dao
                    val entities = (result.events ?: emptyList()).mapNotNull { event ->
                        event?.let {
                            // The business id comes from the nested business object here. A
                            // missing price or capacity is stored as -1, and media links pass
                            // through mapNotNull.
                            EventEntity(
                                it.id,
                                it.business.id,
                                it.title ?: "",
                                it.description ?: "",
                                it.location ?: "",
                                it.link ?: "",
                                it.price ?: -1,
                                it.mediaLinks?.mapNotNull { link -> Helpers.toMediaUrl(link) } ?: emptyList(),
                                it.capacity ?: -1,
                            )
                        }
                    }
                    // Events use type code 1 with the same clear flag.
                    withTransaction(dao.db, ReplaceTransactionLambda(dao, clear, businessId, entities, 1))
                }
            }

            else -> {
                if (result is ReviewsResponse) {
                    // Reviews are passed on unconverted, and the total may be null when the
                    // response has no metadata.
                    store.cacheReviews(
                        clear,
                        businessId,
                        result.reviews ?: emptyList(),
                        result.metadata?.total
                    )
                }
            }
        }
    }
}
