package cache.basket

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.basket3.ItemMapper
import app.basket3.toBasketRecord
import app.basket4.Adjustment
import app.basket4.Award
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.model.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A stored basket item with the options chosen for it. */
data class StoredBasketItem(val item: DbBasketItemEntity?, val options: List<DbBasketItemOptionEntity>)

/** A stored basket with its items. */
data class StoredBasket(val basket: DbBasketEntity, val items: List<StoredBasketItem>)

/**
 * The baskets, basket_items and basket_item_options tables of PlacesDb (written by hand: the build
 * runs no Room annotation processing). A basket is keyed by user and basket id (the business id);
 * its items by basket id, their options by the item's internal id.
 */
class BasketDao(val database: RoomDatabase) {
    private val db get() = database.openHelper.writableDatabase

    private fun <T> query(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        database.query(androidx.sqlite.db.SimpleSQLiteQuery(sql, args)).use { c ->
            buildList { while (c.moveToNext()) add(read(c)) }
        }

    private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.int(name: String): Int? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getInt(it) }
    private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))

    private fun readBasket(c: Cursor) = DbBasketEntity(
        c.str("user_id")!!, c.str("basket_id")!!, c.str("merchant_id") ?: "", c.str("currency_code") ?: "",
        OrderType.valueOf(c.str("order_fun")!!), c.long("updated_at"), c.long("calculated_at"), c.int("subtotal"), c.int("total"),
        c.str("adjustments")?.let { Json.decodeFromString(ListSerializer(Adjustment.serializer()), it) } ?: emptyList(),
        c.str("awards")?.let { Json.decodeFromString(ListSerializer(Award.serializer()), it) } ?: emptyList(),
        c.str("allergies") ?: "", c.str("cooking_requests") ?: "",
    )

    fun getBasket(userId: String, basketId: String): DbBasketEntity? =
        query("SELECT * FROM baskets WHERE user_id = ? AND basket_id = ?", userId, basketId, read = ::readBasket).firstOrNull()

    /** The stored basket as the screens read it (app.basket.model.Basket). */
    fun findBasket(userId: String, basketId: String) = ItemMapper.toBasketRecord(getBasket(userId, basketId))

    /** The basket with its items and their options; null when the user has no basket at this business. */
    fun observeBasket(userId: String, basketId: String): StoredBasket? {
        val basket = getBasket(userId, basketId) ?: return null
        val items = query("SELECT * FROM basket_items WHERE basket_id = ? ORDER BY internal_id", basketId) { c ->
            DbBasketItemEntity(c.long("internal_id"), c.str("basket_id")!!, c.str("item_id")!!, c.int("amount") ?: 0, c.int("options_hash") ?: 0, c.int("adjusted_price"))
        }
        return StoredBasket(basket, items.map { item ->
            StoredBasketItem(item, query("SELECT * FROM basket_item_options WHERE parent_internal_id = ? ORDER BY id", item.internalId) { c ->
                DbBasketItemOptionEntity(c.long("id"), c.long("parent_internal_id"), c.str("options_category_id")!!, c.str("option_id")!!,
                    c.int("amount") ?: 0, c.int("price") ?: 0, c.str("adjusted_name"))
            })
        })
    }

    /** Emits the basket again whenever one of its tables changes. */
    fun basketFlow(userId: String, basketId: String): Flow<StoredBasket?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("baskets", "basket_items", "basket_item_options")) { observeBasket(userId, basketId) }

    private fun upsertBasket(b: DbBasketEntity) = db.execSQL(
        "INSERT OR REPLACE INTO baskets (user_id, basket_id, merchant_id, currency_code, order_fun, updated_at, calculated_at, subtotal, total, " +
            "adjustments, awards, allergies, cooking_requests) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf<Any?>(b.userId, b.basketId, b.merchantId, b.currencyCode, b.orderFunction.name, b.updatedAt, b.calculatedAt, b.subtotal, b.total,
            Json.encodeToString(ListSerializer(Adjustment.serializer()), b.adjustments), Json.encodeToString(ListSerializer(Award.serializer()), b.awards),
            b.allergies, b.cookingRequests),
    )

    private fun insertItem(item: DbBasketItemEntity, options: List<DbBasketItemOptionEntity>) {
        db.execSQL("INSERT INTO basket_items (basket_id, item_id, amount, options_hash, adjusted_price) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any?>(item.basketId, item.itemId, item.amount, item.optionsHash, item.adjustedPrice))
        val parent = query("SELECT last_insert_rowid() AS id") { it.long("id") }.first()
        for (o in options) db.execSQL(
            "INSERT INTO basket_item_options (parent_internal_id, options_category_id, option_id, amount, price, adjusted_name) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(parent, o.optionsCategoryId, o.optionId, o.amount, o.price, o.adjustedName))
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

    /** The basket's allergy and cooking notes. */
    fun updateNotes(userId: String, basketId: String, allergies: String, cookingRequests: String) =
        db.execSQL("UPDATE baskets SET allergies = ?, cooking_requests = ? WHERE user_id = ? AND basket_id = ?",
            arrayOf(allergies, cookingRequests, userId, basketId))

    /** Empties the basket once its order is placed. */
    fun deleteBasket(userId: String, basketId: String) = database.runInTransaction {
        deleteItems(basketId)
        db.execSQL("DELETE FROM baskets WHERE user_id = ? AND basket_id = ?", arrayOf(userId, basketId))
    }

    /** Runs one of the repository's queries and reads each row with [read]. */
    fun <T> select(sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> = query(sql, *args, read = read)
}
