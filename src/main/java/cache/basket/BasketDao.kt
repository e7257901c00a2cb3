package cache.basket

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.basket3.ItemMapper
import app.basket3.toBasketRecord
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.cache.dao.BatchInsertTask
import app.cache.dao.CacheTask
import app.cache.dao.MultiQueryCallable
import app.cache.dao.StringInsertCallable
import app.cache.dao.UpsertCallable
import app.callbacks.RoomSqlQuery
import app.place.aggregate.DbBasketRawQuery
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import kotlinx.coroutines.flow.Flow

/** A stored basket item with the options chosen for it. */
data class StoredBasketItem(val item: DbBasketItemEntity?, val options: List<DbBasketItemOptionEntity>)

/** A stored basket with its items. */
data class StoredBasket(val basket: DbBasketEntity, val items: List<StoredBasketItem>)

/**
 * The baskets, basket_items and basket_item_options tables of PlacesDb, in the form the basket's
 * repositories and screens call them. A basket is keyed by user and basket id (the business id);
 * its items by basket id, their options by the item's internal id. The reads and writes are those
 * of the first commit's DAO of these tables ([dao], app.cache.dao.BasketDao: its queries and
 * statements, run here on the caller's thread); what it has no statement for (emptying a
 * basket's items, the repository's own selects) is plain SQL here.
 */
class BasketDao(val database: RoomDatabase) {
    /** The first commit's DAO of these tables. */
    val dao = app.cache.dao.BasketDao(database as PlacesDb_Impl)

    private val db get() = database.openHelper.writableDatabase

    private fun <T> query(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        database.query(androidx.sqlite.db.SimpleSQLiteQuery(sql, args)).use { c ->
            buildList { while (c.moveToNext()) add(read(c)) }
        }

    /** The DAO's basket query: kind 0 reads the basket row, kind 2 it with its items and their options. */
    private fun basketQuery(userId: String, basketId: String, kind: Int): Any? {
        val statement = RoomSqlQuery.obtainQuery(2, "SELECT * FROM baskets WHERE user_id =? AND basket_id =?")
        statement.bindString(1, userId)
        statement.bindString(2, basketId)
        return MultiQueryCallable(dao, statement, kind).call()
    }

    fun getBasket(userId: String, basketId: String): DbBasketEntity? = basketQuery(userId, basketId, 0) as DbBasketEntity?

    /** The stored basket as the screens read it (app.basket.model.Basket). */
    fun findBasket(userId: String, basketId: String) = ItemMapper.toBasketRecord(getBasket(userId, basketId))

    /** The basket with its items and their options; null when the user has no basket at this business. */
    fun observeBasket(userId: String, basketId: String): StoredBasket? {
        val stored = basketQuery(userId, basketId, 2) as DbBasketRawQuery? ?: return null
        return stored.basket?.let { basket -> StoredBasket(basket, stored.items.map { StoredBasketItem(it.item, it.options) }) }
    }

    /** Emits the basket again whenever one of its tables changes. */
    fun basketFlow(userId: String, basketId: String): Flow<StoredBasket?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("baskets", "basket_items", "basket_item_options")) { observeBasket(userId, basketId) }

    /** The basket row, inserted or updated. */
    private fun upsertBasket(basket: DbBasketEntity) = UpsertCallable(dao, basket, 1).call()

    /** One item row, then its options under the item's new internal id. */
    private fun insertItem(item: DbBasketItemEntity, options: List<DbBasketItemOptionEntity>) {
        val ids = BatchInsertTask(dao, arrayOf(item), 0).call() as Array<*>
        val parent = (ids.first() as Number).toLong()
        CacheTask(dao, 10, options.map { it.copy(parentInternalId = parent) }).call()
    }

    private fun deleteItems(basketId: String) {
        db.execSQL("DELETE FROM basket_item_options WHERE parent_internal_id IN (SELECT internal_id FROM basket_items WHERE basket_id = ?)", arrayOf(basketId))
        db.execSQL("DELETE FROM basket_items WHERE basket_id = ?", arrayOf(basketId))
    }

    /** Stores the basket as the server priced it: its row, and these items in place of the stored ones. */
    fun insertBasket(basket: DbBasketEntity, items: List<Pair<DbBasketItemEntity, List<DbBasketItemOptionEntity>>>) = database.runInTransaction {
        upsertBasket(basket)
        deleteItems(basket.basketId)
        items.forEach { (item, options) -> insertItem(item, options) }
    }

    /** Stores the basket row and adds one item with its options. */
    fun insertBasketItem(basket: DbBasketEntity, item: DbBasketItemEntity, options: List<DbBasketItemOptionEntity>) = database.runInTransaction {
        upsertBasket(basket)
        insertItem(item, options)
    }

    /**
     * The basket's allergy and cooking notes, by the DAO's notes statement (UPDATE baskets SET
     * allergies, cooking_requests WHERE user_id, basket_id: its callable binds its four strings in that order).
     */
    fun updateNotes(userId: String, basketId: String, allergies: String, cookingRequests: String) {
        StringInsertCallable(dao, allergies, cookingRequests, userId, basketId).call()
    }

    /** Empties the basket once its order is placed. */
    fun deleteBasket(userId: String, basketId: String) = database.runInTransaction {
        deleteItems(basketId)
        getBasket(userId, basketId)?.let { UpsertCallable(dao, it, 0).call() }
    }

    /** Runs one of the repository's queries and reads each row with [read]. */
    fun <T> select(sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> = query(sql, *args, read = read)
}
