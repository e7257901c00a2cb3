package cache.award

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.cache.dao.LongQueryCallable
import app.cache.dao.PlacesStore
import app.cache.dao.PreferenceWriteCallable
import app.callbacks.RoomSqlQuery
import com.jalbenia.tech.cache.room.PlacesDb_Impl

/**
 * The perk activations table, run through the first commit's compiled activations DAO
 * (PlacesStore): its one-value reads (LongQueryCallable), its insert and its delete, each on
 * Room's executors as a suspending DAO call is.
 */
class PerkActivationDao(private val db: RoomDatabase) {
    private val store by lazy { PlacesStore(db as PlacesDb_Impl) }

    private suspend fun time(sql: String, vararg args: String): Long? {
        val query = RoomSqlQuery.obtainQuery(args.size, sql)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        return CoroutinesRoom.execute(db, false, LongQueryCallable(store, query, 0)) as Long?
    }

    suspend fun getCreatedTime(userId: String, perkId: String): Long? =
        time("SELECT created_time FROM perk_activations_table WHERE user_id = ? AND perk_id = ?", userId, perkId)

    suspend fun getActivation(userId: String, awardId: String, perkId: String): Long? =
        time("SELECT created_time FROM perk_activations_table WHERE user_id = ? AND award_id = ? AND perk_id = ?", userId, awardId, perkId)

    /** An activation whose time has passed is removed (PlacesStore's delete), so a new one can be stored. */
    suspend fun setAsActivated(userId: String, awardId: String, perkId: String) {
        CoroutinesRoom.execute(db, true, PreferenceWriteCallable(store, userId, awardId, perkId, 1))
    }

    /** A plain insert (INSERT OR ABORT): an existing row makes it throw a constraint error. */
    suspend fun addActivation(activations: Array<DbPerkActivationEntity>) {
        CoroutinesRoom.execute(db, true) { store.activationInsert.insert(activations) }
    }
}
