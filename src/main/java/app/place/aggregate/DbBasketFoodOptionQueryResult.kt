/*
 * Room result row embedding a basket item option and its food option columns, each nullable.
 */
package app.place.aggregate

import androidx.annotation.Keep
import androidx.room.Embedded
import app.basket4.DbBasketItemOptionEntity
import app.food2.DbFoodOption

@Keep
data class DbBasketFoodOptionQueryResult(
    @Embedded
    val foodRef: DbBasketItemOptionEntity?,
    @Embedded
    val option: DbFoodOption?,
)
