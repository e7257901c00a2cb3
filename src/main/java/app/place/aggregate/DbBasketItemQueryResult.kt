/*
 * Room result for one basket item: embeds the item and its food entity, and loads the option rows
 * whose basketItem column matches the item's id.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.food2.DbFoodEntity

data class DbBasketItemQueryResult(
    @Embedded
    val foodRef: DbBasketItemEntity?,
    @Embedded
    val food: DbFoodEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = DbBasketItemOptionEntity.basketItem,
        entity = DbBasketItemOptionEntity::class,
    )
    val options: ArrayList<DbBasketFoodOptionQueryResult>,
)
