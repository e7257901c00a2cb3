/*
 * Records which menu category a food is filed under within a menu, as a Room join table over
 * menus, menu categories and foods. Because menuId is part of the key, the same food and category
 * pair can be stored again for another menu.
 */
package app.cache.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import app.food2.DbFoodEntity as DbMenuFoodEntity
import app.food2.DbMenuCategoryEntity as DbCategoryEntity
import app.food2.DbMenuEntity

/**
 * Each of the three foreign keys cascades, so deleting a menu, a category or a food deletes every
 * link that names it.
 */
@Entity(
    tableName = "food_and_category_cross_ref",
    primaryKeys = ["menuId", "foodId", "categoryId"],
    foreignKeys = [
        ForeignKey(
            entity = DbCategoryEntity::class,
            childColumns = ["categoryId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DbMenuEntity::class,
            childColumns = ["menuId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DbMenuFoodEntity::class,
            childColumns = ["foodId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * All three ids form the primary key, so a menu keeps every food-to-category link it stores.
 */
data class CrossRefFoodAndCategory(
    @JvmField
    val menuId: String,
    @JvmField
    val foodId: String,
    @JvmField
    val categoryId: String
)
