/*
 * Room result embedding a basket item with the option entities whose basketItem column equals its
 * id, without food data.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity

data class DbBasketItemRaw (
    @Embedded
    val item: DbBasketItemEntity?,

    @Relation(entity = DbBasketItemOptionEntity::class,
        parentColumn = "id",
        entityColumn = DbBasketItemOptionEntity.basketItem)
    val options: ArrayList<DbBasketItemOptionEntity>
)
