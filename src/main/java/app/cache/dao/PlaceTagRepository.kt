/*
 * A Room DAO for a user's selected rows in the preference table, keyed by user email, type and
 * noun_type_id. The transactional saves run the delete queries before the IGNORE inserts, so old
 * selections are cleared before new ones go in. Raw queries and upserts read and write selected
 * and local preferences. The companion stores each PreferenceType by its enum name.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import app.cache.entities.DbUserPreference
import app.cache.entities.DbSelectedUserPreference
import app.model2.Nutrition
import app.model2.PreferenceType
import com.jalbenia.tech.cache.room.PlacesDb

@Dao
abstract class PlaceTagRepository : ScreenUtils() {
    /**
     * The database and the delete statements that the compiled callables run (PreferenceSaveCallable
     * kinds 0 and 1, PreferenceDeleteCallable, QueryCallable2); the implementation sets them.
     */
    lateinit var database: PlacesDb
    lateinit var ingredientQuery: J3.F_2
    lateinit var upsertHelper: J3.F_2
    lateinit var dietQuery: J3.F_2

    @Transaction
    override suspend fun saveTags(key: String, tags: List<Nutrition>) {
        try {
            deleteUserPreference(key, PreferenceType.Ingredient)
            deleteUserPreference(key, PreferenceType.Diet)
            insertUserPreference(*tags.map { DbSelectedUserPreference(it.id, key, it.type) }.toTypedArray())
        } catch (e: Throwable) {
            // pass the error on so the transaction rolls back
            throw e
        }
    }

    @Transaction
    override suspend fun saveTag(tag: PreferenceType, user: String, typeId: Int, add: Boolean) {
        // A negative typeId clears all rows of the type. Otherwise only the negative-id
        // placeholders go. For example, typeId 5 with add true drops the placeholders and inserts
        // id 5.
        if (typeId < 0) deleteUserPreference(user, tag)
        else deletePlaceholderPreference(user, tag)
        if (add) {
            try {
                // If the insert throws, the row with this id is removed instead of the error
                // passing on.
                insertUserPreference(DbSelectedUserPreference(typeId, user, tag))
            } catch (e: Exception) {
                deleteUserPreference(user, typeId)
            }
        } else deleteUserPreference(user, typeId)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertUserPreference(vararg preferencesTags: DbSelectedUserPreference)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertUserPreference(preferenceTag: DbSelectedUserPreference)

    @Query("DELETE FROM preference WHERE type = :type AND user_email = :user")
    abstract suspend fun deleteUserPreference(user: String, type: PreferenceType)

    @Query("DELETE FROM preference WHERE type = :type AND user_email = :user AND noun_type_id < 0")
    abstract suspend fun deletePlaceholderPreference(user: String, type: PreferenceType)

    /**
     * Matches on id alone, so rows of every type with this noun_type_id go.
     */
    @Query("DELETE FROM preference WHERE user_email = :user AND noun_type_id = :id")
    abstract suspend fun deleteUserPreference(user: String, id: Int)

    @RawQuery
    abstract suspend fun getSelectedPreferences(query: SupportSQLiteQuery): List<DbSelectedUserPreference>

    @RawQuery
    abstract suspend fun getLocalPreferences(query: SupportSQLiteQuery): List<DbUserPreference>

    @Upsert
    abstract suspend fun insert(preferences: List<DbSelectedUserPreference>)

    @Upsert
    abstract suspend fun insertUserPreferences(preferences: List<DbUserPreference>)

    /**
     * valueOf throws IllegalArgumentException for text that is no constant name.
     */
    companion object {
        /** The text a PreferenceType is stored as in the preference tables. */
        @JvmStatic
        fun kindToString(type: PreferenceType): String = type.name

        /** The PreferenceType stored as [text] by [kindToString]. */
        @JvmStatic
        fun parseKind(dao: PlaceTagRepository, text: String): PreferenceType = PreferenceType.valueOf(text)
    }
}
