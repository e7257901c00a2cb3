package base

import androidx.room.CoroutinesRoom
import app.cache.dao.BusinessCategoryDao
import app.cache.dao.ScreenUtils
import app.cache.entities.BusinessCategoryEntity

/**
 * The queries of the business-category DAO (BusinessCategoryDao extends this class and holds its
 * upsert adapter): the member the category repository calls, against `business_categories`.
 */
abstract class ServiceViewDao : ScreenUtils() {
    private val dao: BusinessCategoryDao get() = this as BusinessCategoryDao

    /** Stores the categories; a category already stored under the same id is updated (upsert). */
    suspend fun insertAll(categories: List<BusinessCategoryEntity>) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.invalidationTracker.upsert(categories) }
        }
    }
}
