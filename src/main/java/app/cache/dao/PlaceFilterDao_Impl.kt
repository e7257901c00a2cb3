package app.cache.dao

import androidx.room.CoroutinesRoom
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
}
