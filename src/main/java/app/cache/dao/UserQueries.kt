package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.UserDietFlags
import app.cache.entities.UserEntity
import kotlinx.coroutines.flow.Flow

/** The name the dependency component gives the users DAO. */
typealias UserDao = FeatureDao

/**
 * The queries of the users DAO (FeatureDao extends this class and holds its upsert adapter): the
 * members UserRepository calls, against the `users` table.
 */
abstract class UserQueries : ScreenUtils() {
    private val dao: FeatureDao get() = this as FeatureDao

    /** Stores the user; a row with the same id is updated in place. */
    suspend fun upsert(user: UserEntity) {
        // In a transaction, as Room's generated code writes: its end tells the invalidation tracker, so
        // the flows over `users` (getUserById) see the change.
        CoroutinesRoom.execute(dao.database, true) { dao.database.runInTransaction { dao.adapter.upsert(user) } }
    }

    /** The stored user with this id, or null, and again each time the `users` table changes. */
    fun getUserById(id: String): Flow<UserEntity?> =
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("users")) {
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1)
            statement.bindString(1, id)
            val cursor = query(dao.database, statement, false, null)
            try {
                if (!cursor.moveToFirst()) null else {
                    fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column)) ?: ""
                    fun flag(column: String) = cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0
                    UserEntity(text("id"), text("email"), text("name"), text("avatar"), text("type"), text("phone"),
                        text("createdAt"), text("country"), flag("marketingAgreement"),
                        UserDietFlags(flag("vegan"), flag("glutenFree"), flag("halal")))
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
}
