/*
 * Turns stored dish rows into the app's Food and runs Room raw queries for callers that need a
 * Cursor. Null lists become empty ones and enum fields are matched from their stored text.
 */
package app.menus

import android.database.Cursor
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import app.food2.DbFoodEntity
import app.menu.Food
import app.menu.FoodCategory
import app.model2.SizeUnit
import app.model2.SpicyLevel
import app.model2.Vegetarianism
import androidx.room.RoomDatabase

/** Stored dishes as the app's Food (what MenuLoader calls TabComposables.toFood). */
object FoodMapper {
    /**
     * Enum text matches with case ignored, so "ml" gives SizeUnit.Ml, while null or an unknown
     * name gives Na. A category with no id becomes "" and one with no order index sorts at 0.
     */
    fun toFood(entity: DbFoodEntity, optionCategories: List<Any>): Food = Food(
        entity.id, entity.business, entity.name, entity.feeIds.orEmpty(), entity.photo, entity.photoW150,
        ArrayList<Any>(entity.media.orEmpty()), entity.options.orEmpty(), entity.dietaryIds.orEmpty(), entity.weight,
        entity.ingredients.orEmpty(), entity.price, entity.description, entity.calories, entity.availability,
        entity.allergenIds.orEmpty(), entity.size,
        SizeUnit.entries.firstOrNull { it.name.equals(entity.sizeUnit, true) } ?: SizeUnit.Na,
        Vegetarianism.entries.firstOrNull { it.name.equals(entity.vegetarianism, true) } ?: Vegetarianism.Na,
        SpicyLevel.entries.firstOrNull { it.name.equals(entity.spicyLevel, true) } ?: SpicyLevel.Na,
        optionCategories = optionCategories,
        foodCategories = ArrayList(entity.foodCategories.map { FoodCategory(it.categoryId.orEmpty(), it.orderIndex ?: 0) }),
    )
}

/** Room's raw query (what MenuLoader calls ComposeHelpers.rawQueryCopyingWindow). */
object MenuQueries {
    /**
     * Room's query with no cancellation signal; maybeCopy is passed straight to it.
     */
    fun rawQueryCopyingWindow(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, query, maybeCopy, null)
}
