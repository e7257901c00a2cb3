/*
 * Reads and replaces a place's menu option data in the Room database. Menus and category foods
 * come back as flows that query again when their watched tables change. checkCategoryEnabled runs
 * once through CoroutinesRoom.execute. loadOptions fills caller-supplied option lists keyed by
 * option category and splits large key sets into chunks. In the companion, replaceMenuOptions
 * clears a menu's stored rows and then writes the menu and its option tree in a fixed order. The
 * tasks reach the shared statements and upserts through the JvmField aliases, and clearById clears
 * by id without inserting.
 */
package app.cache.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import androidx.collection.ArrayMap
import app.cache.dao.CacheTask
import app.callbacks.RoomSqlQuery
import app.cursor.CursorUtil
import app.db.util.ComposeHelpers
import app.food2.DbFoodEntity
import app.food2.DbFoodOption
import app.food2.DbMenuEntity
import app.menu.PlaceType
import app.query.QueryText
import app.ui.compose4.ComposeUiUtils
import app.ui5.AppUiUtils
import app.util2.Helpers
import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.cache.room.PlacesDb_Impl

class OptionDao(impl: PlacesDb_Impl) {
    val jsonCodec: JsonCodec = JsonCodec(26)

    val db: PlacesDb_Impl = impl

    val firstStatement: DeleteOrUpdateStatement = DeleteOrUpdateStatement(impl, 13)

    val secondStatement: DeleteOrUpdateStatement = DeleteOrUpdateStatement(impl, 14)

    val thirdStatement: DeleteOrUpdateStatement = DeleteOrUpdateStatement(impl, 15)

    val foodOptionUpsert: F1_2 = F1_2(
        InsertEntityAdapter(this, impl, 1),
        14,
        EntityUpdateAdapter(this, impl, 1)
    )

    val optionCategoryUpsert: F1_2 = F1_2(
        InsertAdapter(impl, 11),
        14,
        UpdateEntityAdapter(impl, 7)
    )

    val ingredientUpsert: F1_2 = F1_2(
        InsertEntityAdapter(this, impl, 2),
        14,
        EntityUpdateAdapter(this, impl, 2)
    )

    val ingredientCategoryUpsert: F1_2 = F1_2(
        InsertAdapter(impl, 9),
        14,
        UpdateEntityAdapter(impl, 5)
    )

    val ingredientAvailabilityUpsert: F1_2 = F1_2(
        InsertEntityAdapter(this, impl, 0),
        14,
        EntityUpdateAdapter(this, impl, 0)
    )

    val ingredientPriceUpsert: F1_2 = F1_2(
        InsertAdapter(impl, 10),
        14,
        UpdateEntityAdapter(impl, 6)
    )

    // The names the compiled tasks (ExecuteStatementCallable, PlacesBatchInsertCallable, CacheTask
    // kind 19, IdStatementTask) and adapters give the database, the converters, the statements and
    // the upserts above: the menu, then each batch of replaceMenuOptions in its order.
    @JvmField val database: PlacesDb_Impl = impl
    @JvmField val cache: JsonCodec = jsonCodec
    /**
     * All three statement aliases hold DeleteOrUpdateStatement objects, whatever their names.
     */
    @JvmField val optionsInserter: DeleteOrUpdateStatement = firstStatement
    @JvmField val optionsDeleter: DeleteOrUpdateStatement = secondStatement
    @JvmField val optionsUpdater: DeleteOrUpdateStatement = thirdStatement
    /**
     * Each alias is the same object as the field it reads, paired by position rather than by name.
     * For example, pricesStore is optionCategoryUpsert, categoriesStore is ingredientUpsert and
     * availabilityStore is ingredientPriceUpsert.
     */
    @JvmField val optionsStore: F1_2 = foodOptionUpsert
    @JvmField val pricesStore: F1_2 = optionCategoryUpsert
    @JvmField val categoriesStore: F1_2 = ingredientUpsert
    @JvmField val ingredientsStore: F1_2 = ingredientCategoryUpsert
    @JvmField val allergensStore: F1_2 = ingredientAvailabilityUpsert
    @JvmField val availabilityStore: F1_2 = ingredientPriceUpsert

    /** The stored menus of a place (DaoQueryCallable kind 0), again whenever the menus table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeMenus(businessId: String): Flow<List<DbMenuEntity>> {
        val query: RoomSqlQuery = AppUiUtils.obtainQuery(1, "SELECT * FROM menus WHERE business_id = ?")
        query.bindString(1, businessId)
        // The cast is unchecked; the element type depends on what DaoQueryCallable kind 0
        // produces.
        return CoroutinesRoom.createFlow(db, false, arrayOf("menus"), DaoQueryCallable(this, query, 0)) as Flow<List<DbMenuEntity>>
    }

    /**
     * The stored foods of a menu category (of any of the menus when [menuId] is null or empty) whose
     * name or description holds [query] (every food for an empty query), available ones first
     * (DaoQueryCallable kind 3), again whenever the food or category links change.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeCategoryFoods(menuId: String?, categoryId: String, query: String): Flow<List<DbFoodEntity>> {
        // ?1, ?2 and ?3 are numbered placeholders, so each bind fills every place its number
        // appears. DISTINCT turns a food linked to the category more than once into one row, for
        // example one reached through two menus when no menu is given.
        val statement: RoomSqlQuery = AppUiUtils.obtainQuery(3, "SELECT `id`, `business_id`, `name`, `fee_ids`, `photo`, `photoW150`, `media`, `options`, `dietary_ids`, `weight`, `ingredients`, `price`, `description`, `calories`, `availability`, `allergen_ids`, `size`, `sizeUnit`, `vegetarianism`, `spicy_level`, `food_categories` FROM (SELECT DISTINCT f.* FROM food f INNER JOIN cross_ref_food_and_category ref ON ref.food_id = f.id WHERE (?1 = '' OR ref.menu_id = ?1) AND ref.category_id = ?2 AND (f.name LIKE '%' || ?3 || '%' OR f.description LIKE '%' || ?3 || '%') ORDER BY f.availability DESC)")
        // A null menu id becomes an empty string, which makes ?1 = '' true and drops the menu
        // filter.
        statement.bindString(1, menuId.orEmpty())
        statement.bindString(2, categoryId)
        // The text goes between % signs unescaped, so % or _ in it act as LIKE wildcards. An empty
        // query gives '%%', which matches any non-null name or description. A food whose name and
        // description are both null never matches.
        statement.bindString(3, query)
        // Only changes to food and cross_ref_food_and_category emit again. A change to menus, for
        // example, does not.
        return CoroutinesRoom.createFlow(db, false, arrayOf("food", "cross_ref_food_and_category"), DaoQueryCallable(this, statement, 3)) as Flow<List<DbFoodEntity>>
    }

    /** The stored enabled flag of a menu category (DaoQueryCallable's Boolean kind); null when it is not stored. */
    suspend fun checkCategoryEnabled(categoryId: String): Boolean? {
        val query: RoomSqlQuery = AppUiUtils.obtainQuery(1, "SELECT enabled FROM menu_categories WHERE id = ? LIMIT 1")
        query.bindString(1, categoryId)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), DaoQueryCallable(this, query, 7)) as Boolean?
    }

    /**
     * Runs synchronously on the calling thread and only appends to the lists in the map. Existing
     * entries stay, a second call adds duplicates, and keys with no rows keep their lists
     * unchanged.
     */
    fun loadOptions(
        optionsByCategory: ArrayMap<String, ArrayList<DbFoodOption>>
    ) {
        // With no keys there is nothing to fill, so the method returns before any query is built.
        if (optionsByCategory.keys.isEmpty()) {
            return
        }

        // Too many keys for one query's bound parameters: load in chunks instead
        if (optionsByCategory.size > 999) {
            // Each chunk re-enters loadOptions and takes the query branch once it holds at most
            // 999 keys. So 999 keys still run as one query, while 1000 keys are split.
            Helpers.forEachMapChunk(
                optionsByCategory,
                true,
                { chunk: ArrayMap<String, ArrayList<DbFoodOption>> -> loadOptions(chunk) }
            )
            return
        } else {
            val builder: StringBuilder = QueryText.startBuilder("SELECT `id`,`options_category_id`,`title`,`min`,`max`,`default_count`,`calories`,`size`,`size_unit`,`available`,`price`,`allergen_ids` FROM `food_options` WHERE `options_category_id` IN (")

            val keyCount: Int = optionsByCategory.keys.size
            // The statement gets exactly keyCount placeholders, bound below from 1 upward in the
            // map's key iteration order.
            val sql: String = QueryText.appendPlaceholders(builder, keyCount, ")")
            val preparedQuery: RoomSqlQuery = AppUiUtils.obtainQuery(keyCount, sql)

            var index: Int = 1

            for (categoryKey in optionsByCategory.keys) {
                preparedQuery.bindString(index, categoryKey)
                index++
            }

            val roomDatabase: PlacesDb_Impl = this.db

            val cursor: Cursor =
                ComposeHelpers.rawQueryCopyingWindow(roomDatabase, preparedQuery, false)

            // use closes the cursor on every exit. That includes the early return when the column
            // is missing, which leaves every list as it was.
            cursor.use {
                val columnIndex = CursorUtil.getColumnIndex(cursor, "options_category_id")
                if (columnIndex == -1) {
                    return
                }

                while (cursor.moveToNext()) {
                    val categoryId: String = cursor.getString(columnIndex)

                    val list: ArrayList<DbFoodOption>? = optionsByCategory.get(categoryId)

                    // A row whose category is not a key of this map is skipped; no new list is
                    // created for it.
                    if (list == null) {
                        continue
                    }

                    // Columns are read by position, in the order of the SELECT list above, so
                    // changing that list means changing these indexes. Column 9 becomes true for
                    // any non-zero value, and column 11 goes through JsonCodec.decodeStringList.
                    list.add(
                        DbFoodOption(
                            cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getInt(3), cursor.getInt(4), cursor.getInt(5),
                            cursor.getInt(6), cursor.getString(7), cursor.getString(8),
                            (cursor.getInt(9) != 0), cursor.getInt(10),
                            JsonCodec.decodeStringList(cursor.getString(11))
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Existing rows for the menu are deleted before anything is inserted, so the new rows
         * cannot be removed by that delete. All steps run in one transaction, so a failure
         * partway leaves the stored menu as it was.
         */
        suspend fun replaceMenuOptions(
            dao: OptionDao,
            menu: DbMenuEntity,
            categories: List<FoodOptionCategoryEntity>,
            options: ArrayList<FoodOptionEntity>,
            ingredientCategories: ArrayList<IngredientCategoryEntity>,
            ingredients: ArrayList<IngredientEntity>,
            ingredientPrices: ArrayList<IngredientPriceEntity>
        ) {
            // The menu id is read once, before the transaction, and both clearing steps use it.
            val menuId: String = menu.id
            dao.db.withTransaction {
            ComposeUiUtils.runInTransaction(dao.db, ExecuteStatementCallable(dao, menuId, 0))
            Helpers.runInTransaction(dao.db, IdStatementTask(dao, 0, menuId))

            // The menu row is written after both clears and before any of its children.
            ComposeUiUtils.runInTransaction(dao.db, CacheTask(dao, 19, menu))
            // The batches follow a fixed order: option categories, options, ingredient categories,
            // ingredients, then prices, with kinds 0 to 4 in that order. An empty list still gets
            // its call.
            ComposeUiUtils.runInTransaction(
                dao.db,
                PlacesBatchInsertCallable(dao, categories, 0)
            )
            ComposeUiUtils.runInTransaction(
                dao.db,
                PlacesBatchInsertCallable(dao, options, 1)
            )
            ComposeUiUtils.runInTransaction(
                dao.db,
                PlacesBatchInsertCallable(dao, ingredientCategories, 2)
            )
            ComposeUiUtils.runInTransaction(
                dao.db,
                PlacesBatchInsertCallable(dao, ingredients, 3)
            )
            ComposeUiUtils.runInTransaction(
                dao.db,
                PlacesBatchInsertCallable(dao, ingredientPrices, 4)
            )
            }

        }

        /** replaceMenuOptions under the name the compiled continuation (RepositoryListContinuation) resumes. */
        @JvmStatic
        suspend fun saveMenu(
            dao: OptionDao,
            menu: DbMenuEntity,
            categories: List<FoodOptionCategoryEntity>,
            options: ArrayList<FoodOptionEntity>,
            ingredientCategories: ArrayList<IngredientCategoryEntity>,
            ingredients: ArrayList<IngredientEntity>,
            ingredientPrices: ArrayList<IngredientPriceEntity>
        ) = replaceMenuOptions(dao, menu, categories, options, ingredientCategories, ingredients, ingredientPrices)

        /** clearById under the name the compiled continuation (PreferencesRepositoryContinuation) resumes. */
        @JvmStatic
        suspend fun clearAndInsert(dao: OptionDao, id: String) = clearById(dao, id)

        @JvmStatic
        fun placeTypeToString(
            dao: OptionDao,
            type: PlaceType
        ): String {
            // Unlike availabilityTypeToString, each branch compares against the named constant's
            // own ordinal. Reordering PlaceType's constants therefore keeps the stored strings,
            // and any other constant throws.
            return when (type.ordinal) {
                PlaceType.Catering.ordinal -> {
                    "Catering"
                }

                PlaceType.Customer.ordinal -> {
                    "Customer"
                }

                PlaceType.Na.ordinal -> {
                    "Na"
                }

                else -> {
                    throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
                }
            }
        }

        /**
         * Runs ExecuteStatementCallable kinds 1 and 2 for the same id, one after the other. Each
         * goes through its own runInTransaction call, not inside a shared withTransaction as in
         * replaceMenuOptions.
         */
        suspend fun clearById(
            dao: OptionDao,
            id: String
        ) {
            ComposeUiUtils.runInTransaction(dao.db, ExecuteStatementCallable(dao, id, 1))
            ComposeUiUtils.runInTransaction(dao.db, ExecuteStatementCallable(dao, id, 2))
        }
    }

}
