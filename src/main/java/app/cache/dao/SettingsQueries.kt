package app.cache.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbUserSettingsEntity
import app.model2.MeasurementSystem
import kotlinx.coroutines.flow.Flow

/**
 * The queries of the user-settings DAO (SettingsDao extends this class and holds its adapters and
 * statements): the members the settings repository calls, against the `settings` table.
 */
abstract class SettingsQueries : ScreenUtils() {
    private val dao: SettingsDao get() = this as SettingsDao

    /** Inserts a new settings row; a row already stored for the user makes it throw (OR ABORT). */
    suspend fun insert(settings: DbUserSettingsEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.updateAdapter.insert(settings) }
        }
    }

    suspend fun getSettings(userId: String): DbUserSettingsEntity? {
        val statement = settingsQuery(userId)
        return CoroutinesRoom.execute(dao.database, false, null) {
            try {
                query(dao.database, statement, false, null).use { it.readSettings() }
            } finally {
                statement.release()
            }
        }
    }

    /** The user's settings row, again after each change to the table; null while there is none. */
    fun observeSettings(userId: String): Flow<DbUserSettingsEntity?> {
        val statement = settingsQuery(userId)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("settings")) {
            query(dao.database, statement, false, null).use { it.readSettings() }
        }
    }

    /** Sets whether the user finished onboarding (the DAO's statement 1). */
    suspend fun updateOnboardingCompleted(userId: String, completed: Boolean) =
        runUpdate(dao.deleteAdapter) { bindLong(1, if (completed) 1L else 0L); bindString(2, userId) }

    /** Sets the country the user pays in (the DAO's statement 3). */
    suspend fun updatePaymentCountry(userId: String, countryCode: String) =
        runUpdate(dao.clearAdapter) { bindString(1, countryCode); bindString(2, userId) }

    /** Sets the user's units (the DAO's statement 4, stored as "Metric" or "Imperial"). */
    suspend fun updateMeasurementSystem(userId: String, system: MeasurementSystem) =
        runUpdate(dao.replaceAdapter) { bindString(1, SettingsDao.unitName(dao, system)); bindString(2, userId) }

    /** Sets the user's active location and whether it is the device's position (the DAO's statement 2). */
    suspend fun updateLocation(userId: String, lat: Double, lng: Double, current: Boolean) {
        CoroutinesRoom.execute(dao.database, true, LocationUpdateCallable(dao, lat, lng, current, userId))
    }

    /** Writes every column of the user's row (the DAO's whole-row UPDATE). */
    suspend fun update(settings: DbUserSettingsEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.rowUpdateAdapter.insert(settings) }
        }
    }

    /** Runs one of the DAO's UPDATE statements in a transaction; the number of rows changed. */
    private suspend fun runUpdate(statement: androidx.room.SharedSQLiteStatement, bind: androidx.sqlite.db.SupportSQLiteStatement.() -> Unit): Int =
        CoroutinesRoom.execute(dao.database, true) {
            val compiled = statement.acquire()
            try {
                compiled.bind()
                dao.database.runInTransaction<Int> { compiled.executeUpdateDelete() }
            } finally {
                statement.release(compiled)
            }
        }

    private fun settingsQuery(userId: String) =
        RoomSQLiteQuery.acquire("SELECT * FROM settings WHERE user_id = ?", 1).apply { bindString(1, userId) }

    private fun Cursor.readSettings(): DbUserSettingsEntity? {
        if (!moveToFirst()) return null
        fun double(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getDouble(it) }
        val unit = getString(getColumnIndexOrThrow("measurement_system"))
        return DbUserSettingsEntity(
            getString(getColumnIndexOrThrow("user_id")),
            getInt(getColumnIndexOrThrow("is_onboarding_completed")) != 0,
            double("active_lat"),
            double("active_lng"),
            getInt(getColumnIndexOrThrow("is_using_current_location")) != 0,
            getString(getColumnIndexOrThrow("payment_country_code")),
            when (unit) {
                "Metric" -> MeasurementSystem.Metric
                "Imperial" -> MeasurementSystem.Imperial
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $unit")
            },
            getString(getColumnIndexOrThrow("marketing_communication_country_code")),
        )
    }
}

/**
 * The query of the business-settings DAO (BusinessSettingsDao extends this class and holds its
 * upsert adapter): the member the settings repository calls when it caches a business's settings.
 */
abstract class BusinessSettingsQueries : ScreenUtils() {
    private val dao: BusinessSettingsDao get() = this as BusinessSettingsDao

    /** Stores the business's settings; those already stored for the business are updated (upsert). */
    suspend fun insert(settings: BusinessSettingsEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.upsertAdapter.upsert(settings) }
        }
    }
}
