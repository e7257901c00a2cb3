/*
 * Reads and writes the local basket tables through bound SQL queries. The loaders take a map
 * already keyed by ids and fill its values in place. loadBasketItemsWithOptions first gathers food
 * ids and item internal ids in one cursor pass. It then calls loadFoods and
 * loadItemOptionsWithFood, which in turn calls loadFoodOptions, and builds its results in a second
 * pass; loadBasketItems does the same with loadItemOptions only. Each loader splits key sets
 * larger than 999 into chunks, recurses on them and closes its cursor in finally, while the
 * companion helpers run their steps on the shared database as separate calls, one after another.
 */
package app.cache.dao

import android.os.CancellationSignal
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.callbacks.RoomSqlQuery
import app.collection.KeyArrayMap
import app.collection.LongKeyArray
import app.db.coroutines.RoomDatabaseKtx
import app.db.cursor.CursorUtil
import app.callbacks.SqlStatementCache
import app.db.util.ComposeHelpers
import app.food2.DbFoodEntity
import app.food2.DbFoodOption
import app.model.OrderType
import app.place.aggregate.DbBasketFoodOptionQueryResult
import app.place.aggregate.DbBasketItemQueryResult
import app.place.aggregate.DbBasketItemRaw
import app.util2.Helpers
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl

/**
 * Holds the database and a fixed set of statement adapters built at construction. The companion
 * helpers receive the DAO as an explicit parameter and work through its database field.
 */
class BasketDao(@JvmField val database: PlacesDb_Impl) {
    @JvmField val basketInsertAdapter: InsertAdapter

    @JvmField val basketItemInsertAdapter: InsertAdapter

    @JvmField val basketDeleteAdapter: UpdateEntityAdapter

    @JvmField val basketItemDeleteAdapter: DeleteOrUpdateStatement

    @JvmField val basketItemUpdateAdapter: DeleteOrUpdateStatement

    @JvmField val basketItemOptionDeleteAdapter: DeleteOrUpdateStatement

    @JvmField val basketItemOptionUpdateAdapter: DeleteOrUpdateStatement

    @JvmField val basketItemOptionInsertAdapter: DeleteOrUpdateStatement

    @JvmField val basketItemUpsert: F1_2

    @JvmField val basketItemOptionUpsert: F1_2

    /**
     * Every adapter is created eagerly here and bound to the same database, with its numeric
     * argument passed through as it stands. Each upsert field hands an insert adapter, the value
     * 14 and an update adapter to F1_2. The option pair also receives this, so it gets the DAO
     * while init is still assigning fields.
     */
    init {
        this.basketInsertAdapter = InsertAdapter(database, 4)
        this.basketItemInsertAdapter = InsertAdapter(database, 5)
        this.basketDeleteAdapter = UpdateEntityAdapter(database, 3)
        this.basketItemDeleteAdapter = DeleteOrUpdateStatement(database, 5)
        this.basketItemUpdateAdapter = DeleteOrUpdateStatement(database, 6)
        this.basketItemOptionDeleteAdapter = DeleteOrUpdateStatement(database, 7)
        this.basketItemOptionUpdateAdapter = DeleteOrUpdateStatement(database, 8)
        this.basketItemOptionInsertAdapter = DeleteOrUpdateStatement(database, 9)
        this.basketItemUpsert = F1_2(
            InsertAdapter(database, 6),
            14,
            UpdateEntityAdapter(database, 2)
        )
        this.basketItemOptionUpsert = F1_2(
            CacheInsertAdapter(this, database, 0),
            14,
            EntityUpdateAdapter2(this, database, 2)
        )
    }

    /**
     * Appends to each list in map the basket_item_options rows whose parent_internal_id equals
     * that list's key. Lists are appended to, never cleared, so a second call on the same map adds
     * the rows again. Example: keys 7 and 9 with rows parented 7, 7 and 9 leave two options in
     * list 7 and one in list 9. A key with no rows keeps its list unchanged.
     */
    fun loadItemOptions(map: LongKeyArray<ArrayList<DbBasketItemOptionEntity>>) {
        if (map.size() == 0) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size() > 999) {
            // Each chunk becomes its own query, which keeps the number of bound ? parameters
            // within 999, the long-standing SQLite default limit.
            Helpers.forEachLongChunk(map) { chunk -> this.loadItemOptions(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `id`,`parent_internal_id`,`options_category_id`,`option_id`,`amount`,`price`,`adjusted_name` FROM `basket_item_options` WHERE `parent_internal_id` IN ("
        )
        val keysSize = map.size()
        // One placeholder is appended per key, so three keys give three ? before the closing
        // parenthesis. obtainQuery is given the same count, so every placeholder receives a
        // binding.
        RoomSqlQuery.appendPlaceholders(keysSize, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        // Bind positions are 1-based and follow the key order of map, matching the placeholders
        // one to one.
        var argIndex = 1
        for (i in 0..<map.size()) {
            val key = map.keyAt(i)
            statement.bindLong(key, argIndex)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, false)
        try {
            val parentIdIndex = CursorUtil.getColumnIndex(cursor, "parent_internal_id")
            // When the column is missing, the lists stay untouched, and the finally block still
            // closes the cursor.
            if (parentIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows are matched back to their list by parent id rather than by position,
                // because an IN query without ORDER BY returns rows in no guaranteed order.
                val mapKey = cursor.getLong(parentIdIndex)
                val destination = map.get(mapKey)
                if (destination == null) {
                    continue
                }
                // Columns are read by their position in the SELECT. Only adjusted_name is checked
                // for null; the other columns are read directly.
                destination.add(
                    DbBasketItemOptionEntity(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        if (cursor.isNull(6)) null else cursor.getString(6)
                    )
                )
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Runs the same query as loadItemOptions, but fills each list with pairs of an option row and
     * the DbFoodOption whose id equals that row's option_id. The cursor is read twice: the first
     * pass collects option ids, and the second builds the pairs once loadFoodOptions has filled
     * them in.
     */
    fun loadItemOptionsWithFood(map: LongKeyArray<ArrayList<DbBasketFoodOptionQueryResult>>) {
        if (map.size() == 0) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size() > 999) {
            Helpers.forEachLongChunk(map) { chunk -> this.loadItemOptionsWithFood(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `id`,`parent_internal_id`,`options_category_id`,`option_id`,`amount`,`price`,`adjusted_name` FROM `basket_item_options` WHERE `parent_internal_id` IN ("
        )
        val keysSize = map.size()
        RoomSqlQuery.appendPlaceholders(keysSize, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        var argIndex = 1
        for (i in 0..<map.size()) {
            val key = map.keyAt(i)
            statement.bindLong(key, argIndex)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, true)
        try {
            val parentIdIndex = CursorUtil.getColumnIndex(cursor, "parent_internal_id")
            if (parentIdIndex == -1) {
                return
            }
            // Each id is registered with a null value, and a repeated id reuses the same key.
            // loadFoodOptions replaces only the ids it finds, so an option_id with no food_options
            // row is paired with null.
            val foodOptionMap = KeyArrayMap<String, DbFoodOption?>(0)
            while (cursor.moveToNext()) {
                val stringKey = if (cursor.isNull(3)) null else cursor.getString(3)
                if (stringKey != null) {
                    foodOptionMap.put(stringKey, null)
                }
            }
            // Rewinding to -1 makes the next moveToNext land on the first row again. Without it,
            // the cursor would stay past the last row and the second loop would see no rows.
            cursor.moveToPosition(-1)
            this.loadFoodOptions(foodOptionMap)
            while (cursor.moveToNext()) {
                val mapKey = cursor.getLong(parentIdIndex)
                val destination = map.get(mapKey)
                if (destination == null) {
                    continue
                }
                // A row of only nulls maps to no entity.
                val option = if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6)) {
                    null
                } else {
                    DbBasketItemOptionEntity(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        if (cursor.isNull(6)) null else cursor.getString(6)
                    )
                }
                // option_id is read again from column 3 instead of from option, so the lookup
                // still works when option is null.
                val foodKey = if (cursor.isNull(3)) null else cursor.getString(3)
                val foodOption = if (foodKey != null) foodOptionMap.get(foodKey) else null
                destination.add(DbBasketFoodOptionQueryResult(option, foodOption))
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends to each non-null list in map, keyed by basket_id, one DbBasketItemQueryResult per
     * basket_items row. Each result holds the item, the DbFoodEntity looked up by item_id, and the
     * item's options paired with their food options. Basket ids mapped to null are skipped, so a
     * caller must put an empty list in place for every basket it wants loaded.
     */
    fun loadBasketItemsWithOptions(map: KeyArrayMap<String, ArrayList<DbBasketItemQueryResult>?>) {
        val basketIdSet = map.keys
        if (basketIdSet.isEmpty()) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size > 999) {
            Helpers.forEachMapChunk(map, true) { chunk -> this.loadBasketItemsWithOptions(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `internal_id`,`basket_id`,`item_id`,`amount`,`options_hash`,`adjusted_price` FROM `basket_items` WHERE `basket_id` IN ("
        )
        val keysSize = basketIdSet.size
        // The returned string is the complete SQL, handed to obtainQuery together with keysSize so
        // that every basket id gets a placeholder.
        val sql = ComposeHelpers.appendIn(stringBuilder, keysSize, ")")
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        val iterator = basketIdSet.iterator()
        var argIndex = 1
        while (iterator.hasNext()) {
            val key = iterator.next()
            statement.bindString(argIndex, key)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, true)
        try {
            val basketIdIndex = CursorUtil.getColumnIndex(cursor, "basket_id")
            if (basketIdIndex == -1) {
                return
            }
            val foodMap = KeyArrayMap<String, DbFoodEntity?>(0)
            // Lists are keyed by each row's internal_id; loadItemOptionsWithFood fills them, and
            // the second pass hands them to the results.
            val optionsMap = LongKeyArray<ArrayList<DbBasketFoodOptionQueryResult>>()
            while (cursor.moveToNext()) {
                val stringKey = if (cursor.isNull(2)) null else cursor.getString(2)
                if (stringKey != null) {
                    foodMap.put(stringKey, null)
                }
                val longKey = if (cursor.isNull(0)) null else cursor.getLong(0)
                // The indexOfKey check registers one list per internal id, so a repeated id keeps
                // the list already registered instead of replacing it.
                if (longKey != null && optionsMap.indexOfKey(longKey) < 0) {
                    optionsMap.put(longKey, ArrayList())
                }
            }
            cursor.moveToPosition(-1)
            // Both nested loads must finish before the second pass, because that pass reads
            // foodMap and optionsMap as finished lookups.
            this.loadFoods(foodMap)
            this.loadItemOptionsWithFood(optionsMap)
            while (cursor.moveToNext()) {
                val stringKey = cursor.getString(basketIdIndex)
                val destination = map.get(stringKey)
                if (destination == null) {
                    continue
                }
                // A row of only nulls maps to no entity.
                val item = if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5)) {
                    null
                } else {
                    DbBasketItemEntity(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        if (cursor.isNull(5)) null else cursor.getInt(5)
                    )
                }
                val foodKey = if (cursor.isNull(2)) null else cursor.getString(2)
                val food = if (foodKey != null) foodMap.get(foodKey) else null
                val longKey = if (cursor.isNull(0)) null else cursor.getLong(0)
                val options = if (longKey != null) {
                    // The non-null assertion holds because the first pass registered a list for
                    // every non-null internal_id, and loadItemOptionsWithFood only appends to
                    // those lists. Example: an item with internal_id 12 and two option rows gets a
                    // list of two pairs, while an item with no option rows gets its registered
                    // empty list.
                    optionsMap.get(longKey)!!
                } else {
                    // A null internal_id has no registered list, so it gets a fresh empty one.
                    ArrayList<DbBasketFoodOptionQueryResult>()
                }
                destination.add(DbBasketItemQueryResult(item, food, options))
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Works like loadBasketItemsWithOptions but without food lookups. Each DbBasketItemRaw pairs
     * the item with its raw DbBasketItemOptionEntity list, loaded by loadItemOptions, and baskets
     * mapped to null are skipped the same way.
     */
    fun loadBasketItems(map: KeyArrayMap<String, ArrayList<DbBasketItemRaw>?>) {
        val basketIdSet = map.keys
        if (basketIdSet.isEmpty()) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size > 999) {
            Helpers.forEachMapChunk(map, true) { chunk -> this.loadBasketItems(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `internal_id`,`basket_id`,`item_id`,`amount`,`options_hash`,`adjusted_price` FROM `basket_items` WHERE `basket_id` IN ("
        )
        val keysSize = basketIdSet.size
        val sql = ComposeHelpers.appendIn(stringBuilder, keysSize, ")")
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        val iterator = basketIdSet.iterator()
        var argIndex = 1
        while (iterator.hasNext()) {
            val key = iterator.next()
            statement.bindString(argIndex, key)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, true)
        try {
            val basketIdIndex = CursorUtil.getColumnIndex(cursor, "basket_id")
            if (basketIdIndex == -1) {
                return
            }
            val allOptions = LongKeyArray<ArrayList<DbBasketItemOptionEntity>>()
            while (cursor.moveToNext()) {
                val longKey = if (cursor.isNull(0)) null else cursor.getLong(0)
                // One list is registered per distinct internal id, so items are later linked to
                // their own options and never to another item's.
                if (longKey != null && allOptions.indexOfKey(longKey) < 0) {
                    allOptions.put(longKey, ArrayList())
                }
            }
            cursor.moveToPosition(-1)
            // This must run before the second pass, which takes these lists as final.
            this.loadItemOptions(allOptions)
            while (cursor.moveToNext()) {
                val stringKey = cursor.getString(basketIdIndex)
                val destination = map.get(stringKey)
                if (destination == null) {
                    continue
                }
                // A row of only nulls maps to no entity.
                val item = if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5)) {
                    null
                } else {
                    DbBasketItemEntity(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        if (cursor.isNull(5)) null else cursor.getInt(5)
                    )
                }
                val longKey = if (cursor.isNull(0)) null else cursor.getLong(0)
                val options = if (longKey != null) {
                    // The non-null assertion relies on the first pass above having registered a
                    // list for every non-null internal_id.
                    allOptions.get(longKey)!!
                } else {
                    ArrayList<DbBasketItemOptionEntity>()
                }
                destination.add(DbBasketItemRaw(item, options))
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * For each id in map that has a food row, replaces the value with a DbFoodEntity built from
     * all 21 selected columns. Ids with no row keep their current value, which is null when
     * loadBasketItemsWithOptions registered them, so callers must expect null entries.
     */
    fun loadFoods(map: KeyArrayMap<String, DbFoodEntity?>) {
        val foodIdSet = map.keys
        if (foodIdSet.isEmpty()) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size > 999) {
            Helpers.forEachMapChunk(map, false) { chunk -> this.loadFoods(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `id`,`business_id`,`name`,`fee_ids`,`photo`,`photoW150`,`media`,`options`,`dietary_ids`,`weight`,`ingredients`,`price`,`description`,`calories`,`availability`,`allergen_ids`,`size`,`sizeUnit`,`vegetarianism`,`spicy_level`,`food_categories` FROM `food` WHERE `id` IN ("
        )
        val keysSize = foodIdSet.size
        val sql = ComposeHelpers.appendIn(stringBuilder, keysSize, ")")
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        val iterator = foodIdSet.iterator()
        var argIndex = 1
        while (iterator.hasNext()) {
            val key = iterator.next()
            statement.bindString(argIndex, key)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndex(cursor, "id")
            if (idIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(idIndex)
                // Only ids present in map are written. Each result replaces the value under its
                // own id, so the result rows add no new keys to map.
                if (map.containsKey(key)) {
                    val id = cursor.getString(0)
                    val businessId = cursor.getString(1)
                    val name = cursor.getString(2)
                    // Several text columns hold encoded values and are decoded through JsonCodec
                    // before the entity is built. The decoded value of each column is passed to
                    // the constructor in the column order of the SELECT.
                    val feeIds = JsonCodec.decodeStringList(cursor.getString(3))
                    val photo = cursor.getString(4)
                    val photoW150 = cursor.getString(5)
                    val media = JsonCodec.decodeTags(cursor.getString(6))
                    val options = JsonCodec.decodeStringList(cursor.getString(7))
                    val dietaryIds = JsonCodec.decodeStringList(cursor.getString(8))
                    val weight = cursor.getInt(9)
                    val ingredients = JsonCodec.decodeStringList(cursor.getString(10))
                    val price = cursor.getInt(11)
                    val description = cursor.getString(12)
                    val calories = cursor.getInt(13)
                    // Availability is stored as an integer and any non-zero value reads as true,
                    // so both 1 and 2 give true.
                    val availability = cursor.getInt(14) != 0
                    val allergenIds = JsonCodec.decodeStringList(cursor.getString(15))
                    val size = cursor.getInt(16)
                    val sizeUnit = cursor.getString(17)
                    val vegetarianism = cursor.getString(18)
                    val spicyLevel = cursor.getString(19)
                    val foodCategories = JsonCodec.decodeOrders(cursor.getString(20))
                    map.put(
                        key, DbFoodEntity(
                            id,
                            businessId,
                            name,
                            feeIds,
                            photo,
                            photoW150,
                            media as List<String>,  // the column holds what DbFoodEntity names media (read as JsonCodec reads it)
                            options as List<DbFoodOption>,  // the food's option ids, under the type DbFoodEntity gives them
                            dietaryIds,
                            weight,
                            ingredients,
                            price,
                            description,
                            calories,
                            availability,
                            allergenIds,
                            size,
                            sizeUnit,
                            vegetarianism,
                            spicyLevel,
                            foodCategories
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Follows the same pattern as loadFoods for food_options. Each id found in map gets a
     * DbFoodOption built from the 12 selected columns, and ids with no row keep their current
     * value, null when loadItemOptionsWithFood registered them.
     */
    fun loadFoodOptions(map: KeyArrayMap<String, DbFoodOption?>) {
        val optionIdSet = map.keys
        if (optionIdSet.isEmpty()) {
            return
        }
        // More than 999 keys: load in chunks.
        if (map.size > 999) {
            Helpers.forEachMapChunk(map, false) { chunk -> this.loadFoodOptions(chunk) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            "SELECT `id`,`options_category_id`,`title`,`min`,`max`,`default_count`,`calories`,`size`,`size_unit`,`available`,`price`,`allergen_ids` FROM `food_options` WHERE `id` IN ("
        )
        val keysSize = optionIdSet.size
        val sql = ComposeHelpers.appendIn(stringBuilder, keysSize, ")")
        val statement = RoomSqlQuery.obtainQuery(keysSize, sql)
        val iterator = optionIdSet.iterator()
        var argIndex = 1
        while (iterator.hasNext()) {
            val key = iterator.next()
            statement.bindString(argIndex, key)
            argIndex++
        }
        val cursor = SqlStatementCache.rawQueryCopyingWindow(this.database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndex(cursor, "id")
            if (idIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(idIndex)
                if (map.containsKey(key)) {
                    val id = cursor.getString(0)
                    val optionsCategoryId = cursor.getString(1)
                    val title = cursor.getString(2)
                    val min = cursor.getInt(3)
                    val max = cursor.getInt(4)
                    val defaultCount = cursor.getInt(5)
                    val calories = cursor.getInt(6)
                    val size = cursor.getString(7)
                    val sizeUnit = cursor.getString(8)
                    // Any non-zero stored value reads as available.
                    val available = cursor.getInt(9) != 0
                    val price = cursor.getInt(10)
                    // Only allergen_ids is decoded; size and size_unit are kept as the raw strings
                    // read from the cursor.
                    val allergenIds = JsonCodec.decodeStringList(cursor.getString(11))
                    map.put(
                        key, DbFoodOption(
                            id,
                            optionsCategoryId,
                            title,
                            min,
                            max,
                            defaultCount,
                            calories,
                            size,
                            sizeUnit,
                            available,
                            price,
                            allergenIds
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Binds the user id and then the basket id to the two placeholders, in that order. It runs
     * BasketQueryCallable under a fresh CancellationSignal, and the result type depends on that
     * callable, hence Any?.
     */
    suspend fun getBasket(userId: String, basketId: String): Any? {
        val statement = RoomSqlQuery.obtainQuery(2, "SELECT * FROM baskets WHERE user_id =? AND basket_id =?")
        statement.bindString(1, userId)
        statement.bindString(2, basketId)
        val callable = BasketQueryCallable(this, statement, 0)
        return RoomDatabaseKtx.runCancellableInTransaction(
            this.database,
            false,
            CancellationSignal(),
            callable
        )
    }

    /**
     * Uses the same query and bindings as getBasket. It differs only in passing true instead of
     * false to runCancellableInTransaction and in the kind value given to the callable.
     */
    suspend fun observeBasket(userId: String, basketId: String): Any? {
        val statement = RoomSqlQuery.obtainQuery(2, "SELECT * FROM baskets WHERE user_id =? AND basket_id =?")
        statement.bindString(1, userId)
        statement.bindString(2, basketId)
        val callable = BasketQueryCallable(this, statement, 2)
        return RoomDatabaseKtx.runCancellableInTransaction(
            this.database,
            true,
            CancellationSignal(),
            callable
        )
    }

    companion object {
        @JvmStatic
        fun orderTypeToString(dao: BasketDao, value: OrderType): String {
            return when (value) {
                OrderType.PickUp -> "PickUp"

                OrderType.EatIn -> "EatIn"

                OrderType.Delivery -> "Delivery"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
            }
        }

        @JvmStatic
        fun stringToOrderType(dao: BasketDao, value: String): OrderType {
            val orderType = when (value) {
                "PickUp" -> OrderType.PickUp
                "EatIn" -> OrderType.EatIn
                "Delivery" -> OrderType.Delivery
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }

            return orderType
        }

        @JvmStatic
        suspend fun mergeBasketItem(
            dao: BasketDao,
            basket: DbBasketEntity,
            item: DbBasketItemEntity,
            options: ArrayList<DbBasketItemOptionEntity>
        ) {
            // A callable carrying basket runs first, as its own call, before any item query.
            RoomDatabaseKtx.runInTransaction(dao.database, BasketTransactionCallable(dao, basket, 1))
            // The hash is taken over the options joined in list order with the default separator.
            // The same options in another order can therefore hash differently and end up in a
            // separate row, and the Int result is widened to Long for binding.
            val optionsHash = options.joinToString(transform = OptionHashTransform.INSTANCE).hashCode()
            val basketId = basket.basketId
            val targetId = item.itemId
            val existing = RoomSqlQuery.obtainQuery(
                3,
                "SELECT * FROM basket_items WHERE basket_id =? AND item_id =? AND options_hash =?"
            )
            existing.bindString(1, basketId)
            existing.bindString(2, targetId)
            existing.bindLong(optionsHash.toLong(), 3)
            val entry = RoomDatabaseKtx.runCancellableInTransaction(
                dao.database,
                false,
                CancellationSignal(),
                BasketQueryCallable(dao, existing, 4)
            ) as DbBasketItemEntity?

            // Same item with the same options already in the basket: raise its amount.
            if (entry != null) {
                // Only amount changes, and copy keeps internal_id and every other column. For
                // example, an entry with amount 2 is written back with 3, and its existing option
                // rows keep pointing at it.
                val updated = entry.copy(amount = entry.amount + 1)
                RoomDatabaseKtx.runInTransaction(dao.database, BasketItemWriteCallable(dao, arrayOf(updated), 1))
                return
            }
            // The new row takes its basketId from basket, overriding whatever item carried.
            val newItem = item.copy(basketId = basket.basketId)
            val ids = RoomDatabaseKtx.runInTransaction(
                dao.database,
                BasketItemWriteCallable(dao, arrayOf(newItem), 0)
            ) as Array<*>
            // The write returns an array of ids, and only the first is used because exactly one
            // row was passed in.
            val internalId = (ids.first() as Number).toLong()
            // Option rows are written only for a positive id, so when the id is 0 or negative no
            // options are stored for the item.
            if (internalId > 0L) {
                val boundOptions = options.map { it.copy(parentInternalId = internalId) }
                RoomDatabaseKtx.runInTransaction(dao.database, CacheTask(dao, 10, boundOptions))
            }
        }

        @JvmStatic
        suspend fun adjustItemAmount(
            dao: BasketDao,
            basketId: String,
            internalId: Long,
            increment: Boolean
        ): Any? {
            // The current amount is read first, and the Number cast requires the callable to
            // return a numeric value.
            val amountQuery = RoomSqlQuery.obtainQuery(1, "SELECT amount FROM basket_items WHERE internal_id =?")
            amountQuery.bindLong(internalId, 1)
            var amount = (RoomDatabaseKtx.runCancellableInTransaction(
                dao.database,
                false,
                CancellationSignal(),
                BasketQueryCallable(dao, amountQuery, 8)
            ) as Number).toInt()
            // Example: amount 1 with increment false becomes 0, and the row is deleted; amount 3
            // with increment true becomes 4, and the row is updated in place.
            if (increment) {
                amount++
            } else {
                amount--
            }
            if (amount <= 0) {
                RoomDatabaseKtx.runInTransaction(dao.database, BasketItemDeleteCallable(dao, internalId, 0))
            } else {
                RoomDatabaseKtx.runInTransaction(dao.database, BasketAmountUpdateCallable(dao, amount, internalId))
            }
            // The returned value is the number of item rows left in basketId after the change; it
            // counts rows and does not sum their amounts.
            val countQuery = RoomSqlQuery.obtainQuery(1, "SELECT COUNT(internal_id) FROM basket_items WHERE basket_id =?")
            countQuery.bindString(1, basketId)
            return RoomDatabaseKtx.runCancellableInTransaction(
                dao.database,
                false,
                CancellationSignal(),
                BasketQueryCallable(dao, countQuery, 7)
            )
        }

        @JvmStatic
        suspend fun replaceBasketItems(
            dao: BasketDao,
            basket: DbBasketEntity,
            items: ArrayList<Pair<DbBasketItemEntity, List<DbBasketItemOptionEntity>>>
        ) {
            // Two callables carrying basket run in order before any item is inserted, and
            // mergeBasketItem runs only the second of these.
            RoomDatabaseKtx.runInTransaction(dao.database, BasketTransactionCallable(dao, basket, 0))
            RoomDatabaseKtx.runInTransaction(dao.database, BasketTransactionCallable(dao, basket, 1))
            // Items are inserted one per call, each followed by its options. Every option is
            // therefore linked to the id just returned for its own item, and items keep the
            // basketId they already carry.
            for (entry in items) {
                val ids = RoomDatabaseKtx.runInTransaction(
                    dao.database,
                    BasketItemWriteCallable(dao, arrayOf(entry.first), 0)
                ) as Array<*>
                val internalId = (ids.first() as Number).toLong()
                val boundOptions = entry.second.map { it.copy(parentInternalId = internalId) }
                RoomDatabaseKtx.runInTransaction(dao.database, CacheTask(dao, 10, boundOptions))
            }
        }
    }
}
