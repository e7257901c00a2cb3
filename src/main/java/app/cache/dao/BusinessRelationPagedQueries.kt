package app.cache.dao

import androidx.paging.PagingSource
import app.cache.entities.ArticleEntity
import app.cache.entities.EventEntity
import app.callbacks.RoomSqlQuery
import app.review.DbReviewView

/*
 * The paged queries of BusinessRelationDao that app.cache.places.QueryProvider reads a business's
 * news feed through: one MultiTypeCursorQuery each (3 articles, 2 reviews, otherwise events), so the
 * pages are read by the compiled DAO's own row mapping and invalidated when their table changes.
 */

/** The articles of a business, newest first. */
fun BusinessRelationDao.getArticlesByBusinessId(businessId: String): PagingSource<Int, ArticleEntity> =
    paged("SELECT * FROM articles WHERE business_id = ? ORDER BY created_at DESC", businessId, "articles", 3)

/** The events of a business, the earliest start first. */
fun BusinessRelationDao.getEventsByBusinessId(businessId: String): PagingSource<Int, EventEntity> =
    paged("SELECT * FROM events WHERE business_id = ? ORDER BY `from`", businessId, "events", 4)

/** The reviews of a business with their authors, newest first. */
fun BusinessRelationDao.getReviewsByBusinessId(businessId: String): PagingSource<Int, DbReviewView> =
    paged("SELECT * FROM reviews_db_view WHERE business_id = ? ORDER BY created_at DESC", businessId, "reviews_db_view", 2, "reviews", "users")

@Suppress("UNCHECKED_CAST")
private fun <T : Any> BusinessRelationDao.paged(sql: String, businessId: String, table: String, mode: Int, vararg more: String): PagingSource<Int, T> {
    val query = RoomSqlQuery.obtainQuery(1, sql)
    query.bindString(1, businessId)
    return MultiTypeCursorQuery(query, database, arrayOf(table, *more), mode) as PagingSource<Int, T>
}
