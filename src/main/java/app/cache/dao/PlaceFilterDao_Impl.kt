package app.cache.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.place.aggregate.DbCategoryFilterOptionQuery
import app.place.aggregate.DbPriceFilterOptionQuery
import app.place.aggregate.DbServiceFilterOptionQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.cache.entities.DbActiveFilterOptionEntity
import app.filters.FeatureType
import app.filters.FilterType
import com.jalbenia.tech.cache.room.PlacesDb

/**
 * The implementation Room would generate for [PlaceFilterDao] (written by hand: the build runs no
 * annotation processing). Its SQL is that of the compiled statements (DeleteOrUpdateStatement 10,
 * the active_filter_options insert); enums are stored by name.
 */
class PlaceFilterDao_Impl(private val db: PlacesDb) : PlaceFilterDao {
    private val insertReplace = object : EntityInsertionAdapter<DbActiveFilterOptionEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `active_filter_options` (`id`,`user_id`,`type`,`feature_type`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbActiveFilterOptionEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.userId)
            statement.bindString(3, entity.type.name)
            statement.bindString(4, entity.featureType.name)
        }
    }

    private val deleteActive = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM active_filter_options WHERE user_id =? AND feature_type =? AND type =?"
    }

    override suspend fun savePlaceFilters(query: String, nearbyType: FeatureType, filterType: FilterType, params: List<String>) =
        db.withTransaction { super.savePlaceFilters(query, nearbyType, filterType, params) }

    override suspend fun deleteActiveFilterData(userEmail: String, feature: FeatureType, type: FilterType) {
        CoroutinesRoom.execute(db, true) {
            val statement = deleteActive.acquire()
            statement.bindString(1, userEmail)
            statement.bindString(2, feature.name)
            statement.bindString(3, type.name)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteActive.release(statement)
            }
        }
    }

    override suspend fun insertFilterParams(params: List<DbActiveFilterOptionEntity>) {
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                insertReplace.insert(params)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun getCategoryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options("business_categories", userId, featureType, locationId, filterType) { DbCategoryFilterOptionQuery(it.getString(0), it.nameOrNull(), it.userOrNull()) }

    override fun getServiceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options("business_services", userId, featureType, locationId, filterType) { DbServiceFilterOptionQuery(it.getString(0), it.nameOrNull(), it.userOrNull()) }

    override fun getDietaryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        getServiceFilterOptions(userId, featureType, locationId, filterType)

    override fun getPriceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options(null, userId, featureType, locationId, filterType) { DbPriceFilterOptionQuery(it.getString(0), it.userOrNull()) }

    override fun getActiveFilters(userId: String, featureType: FeatureType): Flow<List<DbActiveFilterOptionEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT `id`, `user_id`, `type`, `feature_type` FROM active_filter_options WHERE user_id = ? AND feature_type = ?", 2)
        statement.bindString(1, userId)
        statement.bindString(2, featureType.name)
        return CoroutinesRoom.createFlow(db, false, arrayOf("active_filter_options"), Callable {
            query(db, statement, false, null).use { c ->
                List(c.count) { c.moveToNext(); DbActiveFilterOptionEntity(c.getString(0), c.getString(1), FilterType.valueOf(c.getString(2)), featureType) }
            }
        })
    }

    /**
     * The options of one filter type stored for a feature type and location (filter_options), with
     * the name from [namesTable] when given (column 1) and the user's id where the user has the
     * option active (column 2).
     */
    private fun <T> options(
        namesTable: String?,
        userId: String,
        featureType: FeatureType,
        locationId: String,
        filterType: FilterType,
        row: (Cursor) -> T,
    ): Flow<List<T>> {
        val name = if (namesTable == null) "NULL" else "(SELECT n.`name` FROM `$namesTable` n WHERE n.`id` = f.`id`)"
        val statement = RoomSQLiteQuery.acquire(
            "SELECT f.`id`, $name, a.`user_id` FROM filter_options f LEFT JOIN active_filter_options a ON a.`id` = f.`id` " +
                "AND a.`user_id` = ? AND a.`feature_type` = f.`feature_type` AND a.`type` = f.`filter_type` " +
                "WHERE f.`feature_type` = ? AND f.`location_id` = ? AND f.`filter_type` = ?",
            4,
        )
        statement.bindString(1, userId)
        statement.bindString(2, featureType.name)
        statement.bindString(3, locationId)
        statement.bindString(4, filterType.name)
        return CoroutinesRoom.createFlow(db, false, arrayOf("filter_options", "active_filter_options", namesTable ?: "filter_options"), Callable {
            query(db, statement, false, null).use { c -> List(c.count) { c.moveToNext(); row(c) } }
        })
    }

    private fun Cursor.nameOrNull(): String? = if (isNull(1)) null else getString(1)

    private fun Cursor.userOrNull(): String? = if (isNull(2)) null else getString(2)
}
