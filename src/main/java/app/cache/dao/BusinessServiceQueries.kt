/*
 * Upserts and reads business_services rows for BusinessServiceDao through its database and upsert
 * adapter. The write stores a whole list atomically in a write transaction. The read runs a query
 * the caller builds, with a cancellation signal, and maps each row by column name.
 */
package app.cache.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.DbBusinessServiceEntity

/** Stores the services (one already stored under the same id is updated), all in one transaction. */
suspend fun BusinessServiceDao.runInTransaction(entities: List<DbBusinessServiceEntity>) {
    CoroutinesRoom.execute(database, true) {
        database.runInTransaction { upsertAdapter.upsert(entities) }
    }
}

/** The stored services that [query] selects from `business_services`. */
suspend fun BusinessServiceDao.loadByIds(query: RoomSQLiteQuery, signal: CancellationSignal): List<DbBusinessServiceEntity> =
    CoroutinesRoom.execute(database, false, signal) {
        try {
            // Rows are collected in cursor order, and a query that matches nothing gives an empty
            // list.
            query(database, query, false, signal).use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.readService()) } }
        } finally {
            // The query is released even when mapping throws, so callers must not run it again.
            query.release()
        }
    }

/**
 * The locale columns decode through decodeStringList, so "" or malformed JSON gives an empty list,
 * and is_dietary maps 0 to false and any other value to true.
 */
private fun Cursor.readService(): DbBusinessServiceEntity {
    fun text(column: String) = getString(getColumnIndexOrThrow(column))
    return DbBusinessServiceEntity(
        text("id"),
        text("name"),
        text("translation_key"),
        JsonCodec.decodeStringList(text("blacklisted_locales")),
        JsonCodec.decodeStringList(text("whitelisted_locales")),
        text("image_url"),
        text("emoji"),
        getLong(getColumnIndexOrThrow("created_at")),
        getLong(getColumnIndexOrThrow("updated_at")),
        getLong(getColumnIndexOrThrow("v")),
        getInt(getColumnIndexOrThrow("is_dietary")) != 0,
    )
}
