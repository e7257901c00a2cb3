package app.menus

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.cache.dao.JsonCodec
import app.food2.DbMenuEntity
import app.menu.LineCategory
import com.jalbenia.tech.cache.room.PlacesDb
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * What OptionDao (MenuRepository's queryProvider, which stores and reads the menus) doesn't hold:
 * one stored menu as the menu selector reads it (AddressResolver), and clearing a place's old menus.
 */
class MenuDao(val database: PlacesDb) {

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

    /**
     * Clears a place's stored menus before they are stored again menu by menu through OptionDao
     * (MenuRepository's ParsedTag): the menus, their categories, dish links and option lists, and
     * the place's dishes, so a menu, category or dish the server no longer lists is gone too.
     */
    fun clearMenus(businessId: String) {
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
    }
}

