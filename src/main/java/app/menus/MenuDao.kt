package app.menus

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.cache.dao.JsonCodec
import app.food2.DbMenuEntity
import app.menu.LineCategory
import com.jalbenia.tech.cache.room.PlacesDb
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import unnamed.NetworkMenuDto

/**
 * The menu tables of PlacesDb (menus, menu_categories, food, cross_ref_food_and_category,
 * food_options_categories, food_options): what MenuRepository keeps as its queryProvider and
 * MenuLoader reads through `database`.
 */
class MenuDao(val database: PlacesDb) {

    /** The stored enabled flag of a menu category; null when the category is not stored. */
    fun checkCategoryEnabled(categoryId: String): Boolean? =
        database.query("SELECT enabled FROM menu_categories WHERE id = ? LIMIT 1", arrayOf(categoryId)).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getInt(0) != 0 else null
        }

    /** The stored menus of a place, again whenever the menus table changes. */
    fun observeMenus(businessId: String): Flow<List<DbMenuEntity>> = observeMenusWhere("business_id", businessId)

    /** The stored menu [menuId] (an empty list while it is not stored), again whenever the menus table changes. */
    fun observeMenu(menuId: String): Flow<List<DbMenuEntity>> = observeMenusWhere("id", menuId)

    private fun observeMenusWhere(column: String, value: String): Flow<List<DbMenuEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("menus"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT internal_id, id, enabled, business_id, name, order_functions, type FROM menus WHERE $column = ?", 1)
            query.bindString(1, value)
            try {
                database.query(query).use { c ->
                    generateSequence { if (c.moveToNext()) c else null }.map {
                        DbMenuEntity(c.getLong(0), c.getString(1), c.getInt(2) != 0, c.getString(3), c.getString(4),
                            JsonCodec.decodeStringList(c.getString(5)), LineCategory.valueOf(c.getString(6)))
                    }.toList()
                }
            } finally {
                query.release()
            }
        })

    /** Replaces a place's stored menus with [menus]: their categories, dishes and option lists. */
    fun replaceMenus(businessId: String, menus: List<NetworkMenuDto>) {
        val db = database.openHelper.writableDatabase
        val old = database.query("SELECT id FROM menus WHERE business_id = ?", arrayOf(businessId)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        for (menuId in old) {
            for (table in listOf("menu_categories", "cross_ref_food_and_category", "food_options_categories")) {
                db.execSQL("DELETE FROM $table WHERE menu_id = ?", arrayOf(menuId))
            }
        }
        db.execSQL("DELETE FROM menus WHERE business_id = ?", arrayOf(businessId))
        db.execSQL("DELETE FROM food WHERE business_id = ?", arrayOf(businessId))
        for (menu in menus) {
            val entity = app.util.LinkRecord.toEntity(businessId, menu) ?: continue
            db.execSQL("INSERT INTO menus (id, enabled, business_id, name, order_functions, type) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(entity.id, entity.enabled, businessId, entity.name, JsonCodec.encodeStrings(entity.orderFunctions.map { it.toString() }), entity.type.name))
            menu.categories.orEmpty().forEachIndexed { index, c ->
                db.execSQL("INSERT OR REPLACE INTO menu_categories (id, menu_id, title, subtitle, enabled, merchant, business, order_index) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(c.id, entity.id, c.title.orEmpty(), c.subtitle.orEmpty(), c.enabled ?: true, c.merchant.orEmpty(), c.business ?: businessId, c.orderIndex ?: index))
            }
            for (f in menu.food.orEmpty()) {
                // A dish keeps its place in each of its categories (the position the menu lists it at).
                val categories = f.categories.orEmpty().map { id ->
                    app.food2.DbFoodCategory(id, menu.food.orEmpty().filter { id in it.categories.orEmpty() }.indexOf(f))
                }
                db.execSQL("INSERT OR REPLACE INTO food (id, business_id, name, fee_ids, photo, photoW150, media, options, dietary_ids, weight, ingredients, price, description, calories, availability, allergen_ids, size, sizeUnit, vegetarianism, spicy_level, food_categories) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(f.id, f.business, f.name.orEmpty(), JsonCodec.encodeStrings(f.feeIds.orEmpty()), f.photo.orEmpty(), f.photoW150.orEmpty(),
                        JsonCodec.encodeStrings(emptyList()), JsonCodec.encodeStrings(f.options.orEmpty()), JsonCodec.encodeStrings(f.dietaryIds.orEmpty()),
                        f.weight ?: 0, JsonCodec.encodeStrings(f.ingredients.orEmpty()), Math.round((f.price ?: 0.0) * 100).toInt(), f.description.orEmpty(),
                        f.calories ?: 0, f.availability ?: false, JsonCodec.encodeStrings(f.allergenIds.orEmpty()), f.size ?: 0, f.sizeUnit.orEmpty(),
                        f.vegetarianism.orEmpty(), f.spicyLevel.orEmpty(), JsonCodec.encodeOrders(categories)))
                for (c in categories) {
                    db.execSQL("INSERT OR REPLACE INTO cross_ref_food_and_category (menu_id, food_id, category_id) VALUES (?, ?, ?)", arrayOf(entity.id, f.id, c.categoryId))
                }
            }
            for ((_, list) in menu.optionLists.orEmpty()) {
                db.execSQL("INSERT OR REPLACE INTO food_options_categories (id, menu_id, title, name, enabled, min, max, merchant, business) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(list.id, entity.id, list.title.orEmpty(), list.name.orEmpty(), list.enabled ?: true, list.min ?: 0, list.max ?: 0, list.merchant.orEmpty(), list.business ?: businessId))
                for (o in list.options.orEmpty().filterNotNull()) {
                    db.execSQL("INSERT OR REPLACE INTO food_options (id, options_category_id, title, min, max, default_count, calories, size, size_unit, available, price, allergen_ids) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        arrayOf(o.id, list.id, o.title.orEmpty(), o.min ?: 0, o.max ?: 0, o.defaultCount ?: 0, o.calories ?: 0, o.size.orEmpty(), o.sizeUnit.orEmpty(), o.available ?: true, o.price ?: 0, JsonCodec.encodeStrings(o.allergenIds.orEmpty().filterNotNull())))
                }
            }
        }
    }
}
