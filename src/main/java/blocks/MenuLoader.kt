/*
 * Builds menu search results from the local database. Foods whose name or description contains the
 * query are read and placed under every category of the menu they belong to, and each item is
 * wrapped with its availability. Categories whose own title contains the query are then added with
 * all their foods. Category availability comes from the location access checker and item
 * availability from the business use case, both evaluated in the business's time zone. Three
 * private PlacesDb extensions run raw SQL, decode JSON list columns, and close the cursor and
 * release the statement in a finally block. The resulting blocks are ordered by two comparator
 * passes.
 */
package blocks

import app.actions3.BusinessUseCase
import app.cache.places.BusinessRepository
import app.cache.dao.JsonCodec
import app.food2.DbFoodEntity
import app.food2.DbMenuCategoryEntity
import app.location.access.LocationAccessChecker
import app.menu.Food
import app.menu.MenuCategory
import app.menus.MenuRepository
import app.callbacks.RoomSqlQuery as AppUiUtils
import app.menus.FoodMapper as TabComposables
import com.jalbenia.tech.cache.room.PlacesDb
import dbutil.CursorColumns
import app.menus.MenuQueries as ComposeHelpers
import sorting.MenuComparator
import java.util.HashMap
import java.util.Locale

/**
 * Holds the menu repository for database access, the business repository for the time zone, the
 * use case for per-item availability, and the checker for menu and category state and opening
 * status.
 */
class MenuLoader(
    private val repository: MenuRepository,
    private val businessRepository: BusinessRepository,
    private val remoteSource: BusinessUseCase,
    private val fetcher: LocationAccessChecker
) {
    /**
     * Searches within a menu by food name/description and groups the results by category,
     * with category availability checks.
     */
    suspend fun searchMenu(businessId: String, menuId: String, query: String): List<Block> {
        // Only the zone id string is passed on, and every availability check below uses it.
        val businessZone = businessRepository.getBusinessTimeZone(businessId).id
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the SQL patterns
        // and the title check below see the same text.
        val lowerQuery = query.lowercase(Locale.ROOT)

        // Load the matching foods and the menu's categories
        val db = repository.queryProvider.database
        // Returns only foods linked to this menu whose name or description contains the query.
        val foods = db.foodRaw(menuId, lowerQuery)
        val categories = db.categoriesRaw(menuId)

        // Lets each food's category refs be resolved to this menu's categories by id. A ref with
        // no match in the menu is dropped by the mapNotNull below.
        val categoryLookup = categories.associateBy { it.id }
        // Yields each referenced category once. For example, food A in c1 and c2 plus food B in c2
        // gives [c1, c2].
        val foodToCategoryRefs = foods.map { food ->
            food.foodCategories.mapNotNull { categoryLookup[it.categoryId] }
        }.flatten().distinct()

        // Compute menu/category level availability state
        val categoryStates = foodToCategoryRefs.map { it to fetcher.evaluate(menuId, it.id, businessZone) }

        // Group the matching food items under each category they belong to
        val uiBlocks = HashMap<MenuCategory, Block>()
        // Builds one block per category reached through a matching food. A food in two categories
        // appears in both blocks.
        categoryStates.forEach { (category, state) ->
            val isAvail = state.isMenuAvailable && state.isCategoryEnabled && state.isCategoryAvailable
            // Picks the matching foods linked to this category, using the decoded food_categories
            // refs rather than the SQL join.
            val categoryFoods = foods.filter { food -> food.foodCategories.any { it.categoryId == category.id } }
            // Each item's availability is checked in the context of this particular category, so
            // the same food can get different results in different blocks.
            val catFoods = categoryFoods.map { food ->
                FoodWrap(remoteSource.checkItemAvailability(food.availability, businessId, businessZone, menuId, category.id), food)
            }
            // Items are ordered with comparator 16 before the block is stored.
            uiBlocks[category] = Block(category, catFoods.sortedWith(MenuComparator(16)), isAvail)
        }

        // Categories not found yet whose title matches the query are added with all of their foods
        categoryLookup.values.filter { !uiBlocks.containsKey(it) && it.title.lowercase(Locale.ROOT).contains(lowerQuery) }.forEach { category ->
            val categoryFoods = db.rawFoodsForCategory(menuId, category.id)
            // In this pass all foods of the category are loaded, not only matching ones. For
            // example, query "des" against a category titled "Desserts" with no matching food adds
            // every dessert. They stay in the order the query returns them.
            val foodItems = categoryFoods.map { food ->
                FoodWrap(remoteSource.checkItemAvailability(food.availability, businessId, businessZone, menuId, category.id), food)
            }
            // The category state uses the same three-flag rule as the first pass.
            val state = fetcher.evaluate(menuId, category.id, businessZone)
            uiBlocks[category] = Block(category, foodItems, state.isMenuAvailable && state.isCategoryEnabled && state.isCategoryAvailable)
        }

        // Kotlin's sortedWith is stable, so comparator 15 sets the final order and comparator 14
        // only breaks its ties. With no food or title match the result is an empty list.
        return uiBlocks.values.sortedWith(MenuComparator(14)).sortedWith(MenuComparator(15))
    }

    private fun  PlacesDb.foodRaw(menuId: String, lowerQuery: String): List<Food> {
        // DISTINCT on the outer query keeps one row per food when its cross-ref rows in this menu
        // repeat the same food columns. SQLite's default LIKE ignores ASCII case, so the
        // lowercased query also matches capitalised names.
        val sql = "SELECT DISTINCT `id`, `business_id`, `name`, `fee_ids`, `photo`, `photoW150`, `media`, `options`, `dietary_ids`, `weight`, `ingredients`, `price`, `description`, `calories`, `availability`, `allergen_ids`, `size`, `sizeUnit`, `vegetarianism`, `spicy_level`, `food_categories` FROM (SELECT * FROM food f INNER JOIN cross_ref_food_and_category ref ON ref.food_id = f.id WHERE ref.menu_id =? AND (f.name LIKE '%' || ? || '%' OR f.description LIKE '%' || ? || '%'))"
        // The count given here is the three placeholders bound below.
        val statement = AppUiUtils.obtainQuery(3, sql)
        statement.bindString(1, menuId)
        // Placeholders two and three both take the query, one for name and one for description.
        statement.bindString(2, lowerQuery)
        statement.bindString(3, lowerQuery)

        // Room's check that this blocking query is not run inside a suspending transaction.
        assertNotSuspendingTransaction()
        // The cursor is requested with false as the third argument.
        val cursor = ComposeHelpers.rawQueryCopyingWindow(this, statement, false)
        val rawEntities = mutableListOf<DbFoodEntity>()
        try {
            // Columns are read by position, so these indexes must follow the order of the SELECT
            // list exactly. Index 7 is not read.
            while (cursor.moveToNext()) {
                rawEntities.add(
                    DbFoodEntity(
                        id = cursor.getString(0),
                        business = cursor.getString(1),
                        name = cursor.getString(2),
                        feeIds = JsonCodec.decodeStringList(cursor.getString(3)),
                        photo = cursor.getString(4),
                        photoW150 = cursor.getString(5),
                        media = JsonCodec.decodeStringList(cursor.getString(6)),
                        options = emptyList(),
                        dietaryIds = JsonCodec.decodeStringList(cursor.getString(8)),
                        weight = cursor.getInt(9),
                        ingredients = JsonCodec.decodeStringList(cursor.getString(10)),
                        price = cursor.getInt(11),
                        description = cursor.getString(12),
                        calories = cursor.getInt(13),
                        availability = cursor.getInt(14) != 0,
                        allergenIds = JsonCodec.decodeStringList(cursor.getString(15)),
                        size = cursor.getInt(16),
                        sizeUnit = cursor.getString(17),
                        vegetarianism = cursor.getString(18),
                        spicyLevel = cursor.getString(19),
                        foodCategories = JsonCodec.decodeOrders(cursor.getString(20))
                    )
                )
            }
        } finally {
            // Closes the cursor and releases the statement even when decoding a row throws.
            cursor.close()
            statement.release()
        }
        // Each entity is mapped to Food with an empty list as the second argument.
        return rawEntities.map { TabComposables.toFood(it, emptyList()) }
    }

    private fun PlacesDb.categoriesRaw(menuId: String): List<MenuCategory> {
        // The columns are found by name below, so the order of SELECT * does not matter here.
        val sql = "SELECT * FROM menu_categories WHERE menu_id =?"
        val statement = AppUiUtils.obtainQuery(1, sql)
        // The menu id is the only bound parameter.
        statement.bindString(1, menuId)

        assertNotSuspendingTransaction()
        val cursor = ComposeHelpers.rawQueryCopyingWindow(this, statement, false)
        val rawEntities = mutableListOf<DbMenuCategoryEntity>()
        try {
            // Each column index is resolved by name once, before the row loop.
            val idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id")
            val menuIndex = CursorColumns.getColumnIndexOrThrow(cursor, "menu_id")
            val titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "title")
            val subtitleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "subtitle")
            val enabledIndex = CursorColumns.getColumnIndexOrThrow(cursor, "enabled")
            val merchantIndex = CursorColumns.getColumnIndexOrThrow(cursor, "merchant")
            val businessIndex = CursorColumns.getColumnIndexOrThrow(cursor, "business")
            val orderIndex = CursorColumns.getColumnIndexOrThrow(cursor, "order_index")

            while (cursor.moveToNext()) {
                rawEntities.add(
                    DbMenuCategoryEntity(
                        id = cursor.getString(idIndex),
                        menuId = cursor.getString(menuIndex),
                        title = cursor.getString(titleIndex),
                        subtitle = cursor.getString(subtitleIndex),
                        enabled = cursor.getInt(enabledIndex) != 0,
                        merchant = cursor.getString(merchantIndex),
                        business = cursor.getString(businessIndex),
                        orderIndex = cursor.getInt(orderIndex)
                    )
                )
            }
        } finally {
            // The cursor is closed and the statement released on both normal and failing exits.
            cursor.close()
            statement.release()
        }
        // The menu id column is read into the entity but is not passed to MenuCategory.
        return rawEntities.map { MenuCategory(it.id, it.title, it.subtitle, it.enabled, it.merchant, it.business, it.orderIndex) }
    }

    private fun PlacesDb.rawFoodsForCategory(menuId: String, categoryId: String): List<Food> {
        // The category filter sits in the ON clause and the menu filter in WHERE. Together they
        // keep only foods linked to this category in this menu.
        val sql = "SELECT * FROM food f INNER JOIN cross_ref_food_and_category ref ON ref.food_id = f.id AND ref.category_id =? WHERE ref.menu_id =?"
        val statement = AppUiUtils.obtainQuery(2, sql)
        // The category id is bound first because its placeholder comes before the menu placeholder
        // in the SQL text.
        statement.bindString(1, categoryId)
        statement.bindString(2, menuId)

        assertNotSuspendingTransaction()
        val cursor = ComposeHelpers.rawQueryCopyingWindow(this, statement, false)
        val rawEntities = mutableListOf<DbFoodEntity>()
        try {
            // The join returns both food and cross-ref columns under SELECT *, so each food column
            // is looked up by name rather than by position.
            val idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id")
            val bizIndex = CursorColumns.getColumnIndexOrThrow(cursor, "business_id")
            val nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name")
            val feeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fee_ids")
            val pIndex = CursorColumns.getColumnIndexOrThrow(cursor, "photo")
            val pThumbIndex = CursorColumns.getColumnIndexOrThrow(cursor, "photoW150")
            val mIndex = CursorColumns.getColumnIndexOrThrow(cursor, "media")
            val oIndex = CursorColumns.getColumnIndexOrThrow(cursor, "options")
            val dIndex = CursorColumns.getColumnIndexOrThrow(cursor, "dietary_ids")
            val wIndex = CursorColumns.getColumnIndexOrThrow(cursor, "weight")
            val iIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ingredients")
            val prIndex = CursorColumns.getColumnIndexOrThrow(cursor, "price")
            val dsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "description")
            val calIndex = CursorColumns.getColumnIndexOrThrow(cursor, "calories")
            val avIndex = CursorColumns.getColumnIndexOrThrow(cursor, "availability")
            val algIndex = CursorColumns.getColumnIndexOrThrow(cursor, "allergen_ids")
            val szIndex = CursorColumns.getColumnIndexOrThrow(cursor, "size")
            val suIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sizeUnit")
            val vegIndex = CursorColumns.getColumnIndexOrThrow(cursor, "vegetarianism")
            val spIndex = CursorColumns.getColumnIndexOrThrow(cursor, "spicy_level")
            val catRefsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "food_categories")

            // The options column index is resolved above, but options is still set to an empty
            // list.
            while (cursor.moveToNext()) {
                rawEntities.add(
                    DbFoodEntity(
                        id = cursor.getString(idIndex),
                        business = cursor.getString(bizIndex),
                        name = cursor.getString(nameIndex),
                        feeIds = JsonCodec.decodeStringList(cursor.getString(feeIndex)),
                        photo = cursor.getString(pIndex),
                        photoW150 = cursor.getString(pThumbIndex),
                        media = JsonCodec.decodeStringList(cursor.getString(mIndex)),
                        options = emptyList(),
                        dietaryIds = JsonCodec.decodeStringList(cursor.getString(dIndex)),
                        weight = cursor.getInt(wIndex),
                        ingredients = JsonCodec.decodeStringList(cursor.getString(iIndex)),
                        price = cursor.getInt(prIndex),
                        description = cursor.getString(dsIndex),
                        calories = cursor.getInt(calIndex),
                        availability = cursor.getInt(avIndex) != 0,
                        allergenIds = JsonCodec.decodeStringList(cursor.getString(algIndex)),
                        size = cursor.getInt(szIndex),
                        sizeUnit = cursor.getString(suIndex),
                        vegetarianism = cursor.getString(vegIndex),
                        spicyLevel = cursor.getString(spIndex),
                        foodCategories = JsonCodec.decodeOrders(cursor.getString(catRefsIndex))
                    )
                )
            }
        } finally {
            // The cursor is closed and the statement released here whether or not reading
            // succeeded.
            cursor.close()
            statement.release()
        }
        // Each entity is mapped to Food the same way as in foodRaw.
        return rawEntities.map { TabComposables.toFood(it, emptyList()) }
    }

    /** Whether the place is open now by its opening hours (MenuDetailsViewModel's availability refresh). */
    suspend fun getOpenStatus(businessId: String, timeZone: String) = fetcher.openStatus(businessId, timeZone)
}
