package app.cache.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.cache.entities.DbSelectedUserPreference
import app.cache.entities.DbUserPreference
import app.model2.Nutrition
import app.model2.PreferenceType
import com.jalbenia.tech.cache.room.PlacesDb

/**
 * The implementation Room would generate for [PlaceTagRepository], the preference DAO (written by
 * hand: the build runs no annotation processing). Its SQL is that of the compiled statements
 * (PreferenceInsertStatement, PreferenceUpdateStatement, SettingsStatement 0,
 * DeleteOrUpdateStatement); a PreferenceType is stored as kindToString gives it.
 */
class PlaceTagRepository_Impl(private val db: PlacesDb) : PlaceTagRepository() {
    private val insertIgnore = object : EntityInsertionAdapter<DbSelectedUserPreference>(db) {
        override fun createQuery() = "INSERT OR IGNORE INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) = bindSelected(statement, entity)
    }

    private val selectedUpsert = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<DbSelectedUserPreference>(db) {
            override fun createQuery() = "INSERT INTO `selected_preferences` (`id`,`user_id`,`type`) VALUES (?,?,?)"
            override fun bind(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) = bindSelected(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<DbSelectedUserPreference>(db) {
            override fun createQuery() =
                "UPDATE `selected_preferences` SET `id` = ?,`user_id` = ?,`type` = ? WHERE `id` = ? AND `user_id` = ? AND `type` = ?"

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

            override fun bind(statement: SupportSQLiteStatement, entity: DbUserPreference) {
                bindUserPreference(statement, entity)
                statement.bindLong(7, entity.id.toLong())
                statement.bindString(8, kindToString(entity.type))
            }
        },
    )

    private val deleteOfType = statement("DELETE FROM selected_preferences WHERE user_id =? AND type =?")
    private val deletePlaceholdersOfType = statement("DELETE FROM selected_preferences WHERE user_id =? AND type =? AND id < 0")
    private val deleteWithId = statement("DELETE FROM selected_preferences WHERE user_id =? AND id =?")

    override suspend fun saveTags(key: String, tags: List<Nutrition>) = db.withTransaction { super.saveTags(key, tags) }

    override suspend fun saveTag(tag: PreferenceType, user: String, typeId: Int, add: Boolean) =
        db.withTransaction { super.saveTag(tag, user, typeId, add) }

    override suspend fun insertUserPreference(vararg preferencesTags: DbSelectedUserPreference) =
        write { insertIgnore.insert(preferencesTags) }

    override suspend fun insertUserPreference(preferenceTag: DbSelectedUserPreference) = write { insertIgnore.insert(preferenceTag) }

    override suspend fun deleteUserPreference(user: String, type: PreferenceType) =
        execute(deleteOfType) { it.bindString(1, user); it.bindString(2, kindToString(type)) }

    override suspend fun deletePlaceholderPreference(user: String, type: PreferenceType) =
        execute(deletePlaceholdersOfType) { it.bindString(1, user); it.bindString(2, kindToString(type)) }

    override suspend fun deleteUserPreference(user: String, id: Int) =
        execute(deleteWithId) { it.bindString(1, user); it.bindLong(2, id.toLong()) }

    override suspend fun insert(preferences: List<DbSelectedUserPreference>) = write { selectedUpsert.upsert(preferences) }

    override suspend fun insertUserPreferences(preferences: List<DbUserPreference>) = write { userPreferenceUpsert.upsert(preferences) }

    override suspend fun getSelectedPreferences(query: SupportSQLiteQuery): List<DbSelectedUserPreference> =
        CoroutinesRoom.execute(db, false, CancellationSignal()) {
            db.query(query, null).use { cursor ->
                val id = cursor.getColumnIndexOrThrow("id")
                val userId = cursor.getColumnIndexOrThrow("user_id")
                val type = cursor.getColumnIndexOrThrow("type")
                buildList {
                    while (cursor.moveToNext()) {
                        add(DbSelectedUserPreference(cursor.getInt(id), cursor.getString(userId), PreferenceType.valueOf(cursor.getString(type))))
                    }
                }
            }
        }

    override suspend fun getLocalPreferences(query: SupportSQLiteQuery): List<DbUserPreference> =
        CoroutinesRoom.execute(db, false, CancellationSignal()) {
            db.query(query, null).use { cursor ->
                val id = cursor.getColumnIndexOrThrow("id")
                val order = cursor.getColumnIndexOrThrow("order")
                val type = cursor.getColumnIndexOrThrow("type")
                val name = cursor.getColumnIndexOrThrow("name")
                val emoji = cursor.getColumnIndexOrThrow("emoji")
                val localPath = cursor.getColumnIndexOrThrow("local_path")
                buildList {
                    while (cursor.moveToNext()) {
                        add(
                            DbUserPreference(
                                cursor.getInt(id), cursor.getInt(order), PreferenceType.valueOf(cursor.getString(type)),
                                cursor.getString(name), cursor.getString(emoji), cursor.getString(localPath),
                            )
                        )
                    }
                }
            }
        }

    private fun statement(sql: String) = object : SharedSQLiteStatement(db) {
        override fun createQuery() = sql
    }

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

    private suspend fun execute(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        CoroutinesRoom.execute(db, true) {
            val statement = shared.acquire()
            bind(statement)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                shared.release(statement)
            }
        }
    }

    private companion object {
        fun bindSelected(statement: SupportSQLiteStatement, entity: DbSelectedUserPreference) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.userId)
            statement.bindString(3, kindToString(entity.type))
        }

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
