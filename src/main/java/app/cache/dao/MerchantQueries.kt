package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cache.entities.MerchantEntity

/** The name the dependency component gives the merchant DAO. */
typealias MerchantsDao = SettingsDao2

/**
 * The queries of the merchant DAO (SettingsDao2 extends this class and holds its adapters): the
 * members MerchantRepository calls, against the `merchants` table.
 */
abstract class MerchantQueries : ScreenUtils() {
    private val dao: SettingsDao2 get() = this as SettingsDao2

    /** Stores the merchant; a row with the same id is updated in place (upsert). */
    suspend fun insertMerchants(merchant: MerchantEntity) {
        CoroutinesRoom.execute(dao.database, true) {
            dao.database.runInTransaction { dao.adapter.upsert(merchant) }
        }
    }

    /** The stored merchant [merchantId] (null while none is stored), again whenever the merchants table changes. */
    fun observeMerchant(merchantId: String): kotlinx.coroutines.flow.Flow<MerchantEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT id, name, image, enabled, subscription_trialed, updated_at FROM merchants WHERE id = ?", 1)
        statement.bindString(1, merchantId)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("merchants"), java.util.concurrent.Callable {
            query(dao.database, statement, false, null).use { c ->
                if (!c.moveToFirst()) null
                else MerchantEntity(c.getString(0), c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(4) != 0, c.getLong(5))
            }
        })
    }

    /** The epoch millis the merchant was stored at, or null when no row has this id. */
    suspend fun updatedAt(merchantId: String): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT updated_at FROM merchants WHERE id = ?", 1)
        statement.bindString(1, merchantId)
        return CoroutinesRoom.execute(dao.database, false, null) {
            val cursor = query(dao.database, statement, false, null)
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }
}
