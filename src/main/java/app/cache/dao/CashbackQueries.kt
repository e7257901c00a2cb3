package app.cache.dao

import androidx.room.CoroutinesRoom
import app.cache.entities.UserCashbackEntity

/*
 * The two writes of the compiled cashback DAO (PlaceMetadataDao) that the cashback fetch
 * (app.cache.network.ResponseMapper) calls; their compiled bodies sit in the merged QueryCallable.
 * They run the DAO's own statements: the users_cashback upsert and the delete by user id.
 */

/** Stores the user's cashback row, replacing the one already stored for the user. */
suspend fun PlaceMetadataDao.insertCashback(entity: UserCashbackEntity) {
    CoroutinesRoom.execute(database, true) { database.runInTransaction { upsertAdapter.upsert(entity) } }
}

/** Drops the cashback row stored for [userId]. */
suspend fun PlaceMetadataDao.deleteCashback(userId: String) {
    CoroutinesRoom.execute(database, true) {
        val statement = deleteAdapter.acquire()
        statement.bindString(1, userId)
        try {
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAdapter.release(statement)
        }
    }
}
