/*
 * Room result with a nullable basket and its items loaded as DbBasketItemRaw, matched by basketId
 * against the basket's id.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity

data class DbBasketRawQuery(
    @Embedded
    val basket: DbBasketEntity?,

    @Relation(entity = DbBasketItemEntity::class,
        parentColumn = "id",
        entityColumn = "basketId")
    val items: ArrayList<DbBasketItemRaw>
)
