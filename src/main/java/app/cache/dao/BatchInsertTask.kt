/*
 * Writes an array of basket item entities in one database transaction. Kind 0 inserts each item
 * through one shared statement and returns the new row ids in input order. Every other kind
 * upserts: it tries an insert and falls back to an update when a constraint fails, then returns
 * Unit. Any exception that escapes the loop ends the transaction without the success mark, so the
 * whole batch rolls back.
 */
package app.cache.dao

import android.database.sqlite.SQLiteConstraintException
import app.basket4.DbBasketItemEntity
import app.callbacks.EntityWriteAdapter
import com.google.android.gms.internal.measurement.F1_2
import java.util.concurrent.Callable

class BatchInsertTask(
    val owner: BatchOwner,
    val items: Array<DbBasketItemEntity>,
    val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        if (kind == 0) {
            val db = owner.__db
            db.beginTransaction()
            try {
                val ids = arrayOfNulls<Long>(items.size)
                val adapter = owner.__insertAdapterOfDbBasketItemEntity
                val stmt = adapter.acquire()
                try {
                    for ((index, item) in items.withIndex()) {
                        adapter.bind(stmt, item)
                        // ids[i] holds the row id for items[i]. An empty items array commits
                        // nothing and returns an empty array.
                        ids[index] = stmt.executeInsert()
                    }
                } finally {
                    adapter.release(stmt)
                }
                db.setTransactionSuccessful()
                return ids
            } finally {
                db.endTransaction()
            }
        } else {
            val db = owner.__db
            db.beginTransaction()
            try {
                val upsert = owner.__upsertionAdapterOfDbBasketItemEntity
                for (item in items) {
                    try {
                        (upsert.x as EntityWriteAdapter).insert(item)
                    } catch (e: SQLiteConstraintException) {
                        F1_2.c(e)
                        (upsert.y as EntityWriteAdapter).update(item)
                    }
                }
                db.setTransactionSuccessful()
                return Unit
            } finally {
                db.endTransaction()
            }
        }
    }
}
