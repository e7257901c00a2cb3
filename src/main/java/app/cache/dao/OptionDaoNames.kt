package app.cache.dao

import app.cache.entities.CrossRefFoodAndCategory
import app.food2.DbFoodEntity
import app.food2.DbFoodOption
import app.food2.DbFoodOptionsCategory
import app.food2.DbMenuCategoryEntity
import java.util.concurrent.Callable

// The names OptionDao (the menu DAO) gives the rows of a menu, in the order replaceMenuOptions
// writes them after the menu: its categories, its food, the food's option categories, the options,
// and the food-to-category links.

typealias FoodOptionCategoryEntity = DbMenuCategoryEntity

typealias FoodOptionEntity = DbFoodEntity

typealias IngredientCategoryEntity = DbFoodOptionsCategory

typealias IngredientEntity = DbFoodOption

typealias IngredientPriceEntity = CrossRefFoodAndCategory

/**
 * The menu DAO's clearing step, run in the transaction replaceMenuOptions opens: kind 0 deletes the
 * menu [id] and the availabilities kept under it (the statements clearById runs).
 */
class IdStatementTask(private val dao: OptionDao, @Suppress("UNUSED_PARAMETER") kind: Int, private val id: String) : Callable<Unit> {
    override fun call() {
        for (cache in listOf(dao.optionsDeleter, dao.optionsUpdater)) {
            val statement = cache.acquire()
            statement.bindString(1, id)
            try {
                statement.executeUpdateDelete()
            } finally {
                cache.release(statement)
            }
        }
    }
}
