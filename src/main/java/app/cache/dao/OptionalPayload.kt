/*
 * Implements PlaceFilterDao over PlacesDb. It keeps a user's active filter options in
 * active_filter_options and streams the options offered per feature type, location and filter type
 * from filter_options. Writes run in write transactions, either through the replace-on-conflict
 * insert adapter or through PreferenceWriteCallable. Reads are flows that Room reruns whenever any
 * table they list changes, and QueryResultCallable maps their rows by a kind number. FeatureType
 * and FilterType are bound by name, so stored text and query parameters match only while those
 * constant names stay unchanged.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import app.place.aggregate.DbCategoryFilterOptionQuery
import app.place.aggregate.DbPriceFilterOptionQuery
import app.place.aggregate.DbServiceFilterOptionQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.cache.entities.DbActiveFilterOptionEntity
import app.callbacks.RoomSqlQuery
import app.filters.FeatureType
import app.filters.FilterType
import com.jalbenia.tech.cache.room.PlacesDb

/**
 * The implementation Room would generate for [PlaceFilterDao] (written by hand: the build runs no
 * annotation processing), under the name the compiled callables give it (OptionalPayload). Its SQL
 * is that of the compiled statements (DeleteOrUpdateStatement 10, the active_filter_options
 * insert); enums are stored by name. The delete runs through PreferenceWriteCallable and the reads
 * through QueryResultCallable.
 */
class OptionalPayload(private val db: PlacesDb) : PlaceFilterDao {
    @JvmField val database: PlacesDb = db

    /**
     * INSERT OR REPLACE makes a row whose key conflicts with a stored one replace it instead of
     * failing.
     */
    private val insertReplace = object : EntityInsertionAdapter<DbActiveFilterOptionEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `active_filter_options` (`id`,`user_id`,`type`,`feature_type`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbActiveFilterOptionEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.userId)
            // Renaming a FeatureType or FilterType constant would leave stored rows that no query
            // matches anymore.
            statement.bindString(3, entity.type.name)
            statement.bindString(4, entity.featureType.name)
        }
    }

    /**
     * Whoever binds this statement must supply the user id, the feature type and the type, in that
     * order.
     */
    @JvmField val statementCache: J3.F_2 = object : J3.F_2(db) {
        override fun createQuery() = "DELETE FROM active_filter_options WHERE user_id =? AND feature_type =? AND type =?"
    }

    /**
     * The interface's default body runs inside one suspending transaction, so all of its DAO calls
     * commit or roll back together.
     */
    override suspend fun savePlaceFilters(query: String, nearbyType: FeatureType, filterType: FilterType, params: List<String>) =
        db.withTransaction { super.savePlaceFilters(query, nearbyType, filterType, params) }

    override suspend fun deleteActiveFilterData(userEmail: String, feature: FeatureType, type: FilterType) {
        CoroutinesRoom.execute(db, true, PreferenceWriteCallable(this, userEmail, feature, type, 0))
    }

    override suspend fun insertFilterParams(params: List<DbActiveFilterOptionEntity>) {
        CoroutinesRoom.execute(db, true) {
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the whole batch.
            db.beginTransaction()
            try {
                insertReplace.insert(params)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * The kind picks QueryResultCallable's row mapping: 0 categories, 1 services, 3 dietary, 2
     * prices. Services and dietary options share the business_services names table.
     */
    override fun getCategoryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options<DbCategoryFilterOptionQuery>("business_categories", userId, featureType, locationId, filterType, 0)

    override fun getServiceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options<DbServiceFilterOptionQuery>("business_services", userId, featureType, locationId, filterType, 1)

    override fun getDietaryFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options<DbServiceFilterOptionQuery>("business_services", userId, featureType, locationId, filterType, 3)

    /**
     * With no names table, the price query returns only the id and the user column.
     */
    override fun getPriceFilterOptions(userId: String, featureType: FeatureType, locationId: String, filterType: FilterType) =
        options<DbPriceFilterOptionQuery>(null, userId, featureType, locationId, filterType, 2)

    override fun getActiveFilters(userId: String, featureType: FeatureType): Flow<List<DbActiveFilterOptionEntity>> {
        // This flow reruns on every change to active_filter_options, including changes made for
        // other users.
        val statement = RoomSqlQuery.obtainQuery(2, "SELECT `id`, `user_id`, `type`, `feature_type` FROM active_filter_options WHERE user_id = ? AND feature_type = ?")
        statement.bindString(1, userId)
        statement.bindString(2, featureType.name)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(db, false, arrayOf("active_filter_options"), QueryResultCallable(this, statement, 4) as Callable<List<DbActiveFilterOptionEntity>>)
    }

    /**
     * The options of one filter type stored for a feature type and location (filter_options): the
     * id (column 0), the name from [namesTable] when given (column 1) and the user's id where the
     * user has the option active (the last column); QueryResultCallable [kind] reads the rows.
     */
    private fun <T> options(
        namesTable: String?,
        userId: String,
        featureType: FeatureType,
        locationId: String,
        filterType: FilterType,
        kind: Int,
    ): Flow<List<T>> {
        // For business_categories, the select list becomes f.id, the name subquery, a.user_id. For
        // null it becomes f.id, a.user_id, so the user column is always last.
        val name = if (namesTable == null) "" else "(SELECT n.`name` FROM `$namesTable` n WHERE n.`id` = f.`id`), "
        // The LEFT JOIN keeps every offered option; a.user_id is null unless this user has the
        // option active for the same feature and filter type.
        val statement = RoomSqlQuery.obtainQuery(
            4,
            "SELECT f.`id`, ${name}a.`user_id` FROM filter_options f LEFT JOIN active_filter_options a ON a.`id` = f.`id` " +
                "AND a.`user_id` = ? AND a.`feature_type` = f.`feature_type` AND a.`type` = f.`filter_type` " +
                "WHERE f.`feature_type` = ? AND f.`location_id` = ? AND f.`filter_type` = ?",
        )
        // The binds follow placeholder order: the user in the join condition first, then the three
        // WHERE filters.
        statement.bindString(1, userId)
        statement.bindString(2, featureType.name)
        statement.bindString(3, locationId)
        statement.bindString(4, filterType.name)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(db, false, arrayOf("filter_options", "active_filter_options", namesTable ?: "filter_options"), QueryResultCallable(this, statement, kind) as Callable<List<T>>)
    }

    /**
     * Static forwarders let compiled callers reach the enum converters through this class.
     */
    companion object {
        /** How the compiled write stores a FeatureType (PlaceFilterDao.nearbyTypeToString). */
        @JvmStatic
        fun nearbyTypeToString(type: FeatureType): String = PlaceFilterDao.nearbyTypeToString(type)

        /** How the compiled write stores a FilterType (PlaceFilterDao.filterToString). */
        @JvmStatic
        fun filterToString(type: FilterType): String = PlaceFilterDao.filterToString(type)
    }
}
