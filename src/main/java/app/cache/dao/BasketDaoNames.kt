package app.cache.dao

import app.basket4.DbBasketItemOptionEntity
import app.common.ui.toKey

// The names BasketDao gives its write and query tasks, which stand in this package under others.

/** The basket queries, by kind (0 the basket, 2 it with its items, 4 an item, 7 the item count, 8 an amount). */
typealias BasketQueryCallable = MultiQueryCallable

/** Kind 0 deletes the basket row, any other kind upserts it. */
typealias BasketTransactionCallable = UpsertCallable

/** Kind 0 inserts basket items and returns their row ids, any other kind upserts them. */
typealias BasketItemWriteCallable = BatchInsertTask

/** The DAO whose basket-item adapters BatchInsertTask writes through. */
typealias BatchOwner = BasketDao

/** Sets a basket item's amount (amount, internal id). */
typealias BasketAmountUpdateCallable = LongInsertCallable

/** Deletes one basket item by its internal id (kind 0). */
typealias BasketItemDeleteCallable = CrashReportCallable

/** The option key an item's options hash is made of (category:option:amount). */
object OptionHashTransform {
    @JvmField
    val INSTANCE: (DbBasketItemOptionEntity) -> CharSequence = ::toKey
}

// BatchInsertTask's names for the DAO's database and basket-item adapters.
val BasketDao.__db get() = database
val BasketDao.__insertAdapterOfDbBasketItemEntity get() = basketInsertAdapter
val BasketDao.__upsertionAdapterOfDbBasketItemEntity get() = basketItemUpsert
