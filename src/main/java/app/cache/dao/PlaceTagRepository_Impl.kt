/*
 * Stores the user's preference rows for the preference DAO in two tables, selected_preferences and
 * user_preferences. Each table is written through insert or upsert adapters whose bind helpers
 * share one column order, and three delete statements are handed to the base class in init. Single
 * writes go through write, which runs on Room's coroutine executor inside a transaction. The
 * multi-step saves wrap the base implementations in withTransaction, so all their calls commit or
 * roll back together. Reads take a query built by the caller and run outside a transaction with a
 * cancellation signal.
 */
package app.cache.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.callbacks.RoomSqlQuery
import app.cache.entities.DbSelectedUserPreference
import app.cache.entities.DbUserPreference
import app.model2.Nutrition
import app.model2.PreferenceType
import com.jalbenia.tech.cache.room.PlacesDb

/**
 * The implementation Room would generate for [PlaceTagRepository], the preference DAO (written by
 * hand: the build runs no annotation processing). Its SQL is that of the compiled statements
 * (PreferenceInsertStatement, PreferenceUpdateStatement, SettingsStatement 0,
 * DeleteOrUpdateStatement); a PreferenceType is stored as kindToString gives it. The deletes and
 * the raw reads run through the compiled callables (PreferenceSaveCallable, PreferenceDeleteCallable,
 * QueryCallable2).
 */
class PlaceTagRepository_Impl(private val db: PlacesDb) : PlaceTagRepository() {
    /**
     * OR IGNORE makes a row that breaks a uniqueness constraint be skipped without an error, so
     * inserting the same preference twice is harmless.
     */
    private val insertIgnore = object : EntityInsertionAdapter<DbSelectedUserPreference>(db) {
        override fun createQuery() = "INSERT OR IGNORE INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) = bindSelected(statement, entity)
    }

    /**
     * Room's upsertion adapter tries the plain insert first and runs the update adapter only when
     * that insert hits a uniqueness conflict.
     */
    private val selectedUpsert = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<DbSelectedUserPreference>(db) {
            override fun createQuery() = "INSERT INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)"
            override fun bind(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) = bindSelected(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<DbSelectedUserPreference>(db) {
            override fun createQuery() =
                "UPDATE `selected_preferences` SET `id` = ?,`user_id` = ?,`type` = ? WHERE `id` = ? AND `user_id` = ? AND `type` = ?"

            // Positions 1 to 3 fill the SET values and 4 to 6 repeat id, user_id and type for the
            // WHERE clause; the binding order must follow the placeholders.
            override fun bind(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) {
                bindSelected(statement, entity)
                statement.bindLong(4, entity.id.toLong())
                statement.bindString(5, entity.userId)
                statement.bindString(6, kindToString(entity.type))
            }
        },
    )

    private val userPreferenceUpsert = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<DbUserPreference>(db) {
            override fun createQuery() =
                "INSERT INTO `user_preferences` (`id`,`order`,`type`,`name`,`emoji`,`local_path`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DbUserPreference) = bindUserPreference(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<DbUserPreference>(db) {
            override fun createQuery() =
                "UPDATE `user_preferences` SET `id` = ?,`order` = ?,`type` = ?,`name` = ?,`emoji` = ?,`local_path` = ? WHERE `id` = ? AND `type` = ?"

            // The first six positions are the SET values; 7 and 8 bind the WHERE key, id and type.
            override fun bind(statement: SupportSQLiteStatement, entity: DbUserPreference) {
                bindUserPreference(statement, entity)
                statement.bindLong(7, entity.id.toLong())
                statement.bindString(8, kindToString(entity.type))
            }
        },
    )

    private val deleteOfType = statement("DELETE FROM selected_preferences WHERE user_id =? AND type =?")
    /**
     * Placeholder rows are those with a negative id: for one user and type, a row with id -1 is
     * deleted while rows with ids 0 or 5 stay.
     */
    private val deletePlaceholdersOfType = statement("DELETE FROM selected_preferences WHERE user_id =? AND type =? AND id < 0")
    private val deleteWithId = statement("DELETE FROM selected_preferences WHERE user_id =? AND id =?")

    /**
     * The base class runs the deletes under its own field names: deleteOfType becomes
     * ingredientQuery, deletePlaceholdersOfType becomes upsertHelper and deleteWithId becomes
     * dietQuery; they must be set here before any base method uses them.
     */
    init {
        database = db
        ingredientQuery = deleteOfType
        upsertHelper = deletePlaceholdersOfType
        dietQuery = deleteWithId
    }

    /**
     * The base save issues several DAO calls; the surrounding transaction makes their nested
     * writes join it, so a failure part way leaves the stored tags unchanged.
     */
    override suspend fun saveTags(key: String, tags: List<Nutrition>) = db.withTransaction { super.saveTags(key, tags) }

    override suspend fun saveTag(tag: PreferenceType, user: String, typeId: Int, add: Boolean) =
        db.withTransaction { super.saveTag(tag, user, typeId, add) }

    override suspend fun insertUserPreference(vararg preferencesTags: DbSelectedUserPreference) =
        write { insertIgnore.insert(preferencesTags) }

    override suspend fun insertUserPreference(preferenceTag: DbSelectedUserPreference) = write { insertIgnore.insert(preferenceTag) }

    override suspend fun deleteUserPreference(user: String, type: PreferenceType) {
        // The final 0 here and the 1 in deletePlaceholderPreference are the callable's case
        // number, the only difference between the two calls.
        CoroutinesRoom.execute(db, true, PreferenceSaveCallable(this, user, type, 0))
    }

    override suspend fun deletePlaceholderPreference(user: String, type: PreferenceType) {
        CoroutinesRoom.execute(db, true, PreferenceSaveCallable(this, user, type, 1))
    }

    override suspend fun deleteUserPreference(user: String, id: Int) {
        CoroutinesRoom.execute(db, true, PreferenceDeleteCallable(this, user, id))
    }

    override suspend fun insert(preferences: List<DbSelectedUserPreference>) = write { selectedUpsert.upsert(preferences) }

    override suspend fun insertUserPreferences(preferences: List<DbUserPreference>) = write { userPreferenceUpsert.upsert(preferences) }

    /**
     * The read runs with inTransaction false, and the callable's untyped result is cast unchecked
     * to the row list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSelectedPreferences(query: SupportSQLiteQuery): List<DbSelectedUserPreference> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable2(this, RoomSqlQuery.copyOf(query), 0))
            as List<DbSelectedUserPreference>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getLocalPreferences(query: SupportSQLiteQuery): List<DbUserPreference> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable2(this, RoomSqlQuery.copyOf(query), 1))
            as List<DbUserPreference>

    private fun statement(sql: String) = object : J3.F_2(db) {
        override fun createQuery() = sql
    }

    /**
     * If block throws, setTransactionSuccessful is skipped and endTransaction rolls the work back;
     * inside an outer withTransaction these calls nest, so only the outer end commits.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                block()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    private companion object {
        /**
         * Both statements on selected_preferences list id, user_id and type first, so one helper
         * binds positions 1 to 3 for the insert and for the update's SET.
         */
        fun bindSelected(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.userId)
            statement.bindString(3, kindToString(entity.type))
        }

        /**
         * The order follows the column list of both user_preferences statements, and type is
         * stored as the text that kindToString gives.
         */
        fun bindUserPreference(statement: SupportSQLiteStatement, entity: DbUserPreference) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.order.toLong())
            statement.bindString(3, kindToString(entity.type))
            statement.bindString(4, entity.name)
            statement.bindString(5, entity.emoji)
            statement.bindString(6, entity.localPath)
        }
    }
}
