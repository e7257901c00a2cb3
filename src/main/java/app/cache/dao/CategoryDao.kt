/*
 * Writes a place's categories to the Room database. replaceCategories first runs a key-pair task
 * built from two string keys, then a cache task carrying the category list, each through
 * ComposeUiUtils.runInTransaction.
 */
package app.cache.dao

import app.cache.entities.MenuPromotionEntity as CategoryEntity
import app.cache.tasks.KeyPairCacheTask
import app.ui.compose4.ComposeUiUtils
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl

class CategoryDao(impl: PlacesDb_Impl) : ScreenUtils() {
    val db: PlacesDb_Impl = impl

    init {
        InsertAdapter(impl, 12)
    }

    val categoryStatement: DeleteOrUpdateStatement = DeleteOrUpdateStatement(impl, 16)

    val categoryUpsert: F1_2 = F1_2(
        InsertAdapter(impl, 13),
        14,
        UpdateEntityAdapter(impl, 8)
    )

    companion object {
        @JvmStatic
        suspend fun replaceCategories(
            dao: CategoryDao,
            firstKey: String,
            secondKey: String,
            categories: List<CategoryEntity>
        ) {
            // The key-pair task finishes before the list is written. The two calls share no
            // enclosing transaction in this method.
            val task = KeyPairCacheTask(dao, firstKey, secondKey, 2)
            ComposeUiUtils.runInTransaction(dao.db, task)

            ComposeUiUtils.runInTransaction(dao.db, CacheTask(dao, 20, categories))
        }
    }
}
