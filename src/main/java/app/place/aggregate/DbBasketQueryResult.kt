/*
 * Room result for a basket with every item row whose basketId equals the basket's id, each loaded
 * as a DbBasketItemQueryResult.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity

data class DbBasketQueryResult(
    @Embedded
    val basket: DbBasketEntity,
    @Relation(entity = DbBasketItemEntity::class,
        parentColumn = "id",
        entityColumn = "basketId")
    val foodAndOptions: ArrayList<DbBasketItemQueryResult>
)
