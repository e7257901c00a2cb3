package app.basket.convert

import app.basket.model.BasketRecord
import app.basket3.ItemMapper
import app.basket3.toBasketRecord
import app.basket4.DbBasketEntity

/** The stored basket as its record (ItemMapper.toBasketRecord). */
object BasketMapper {
    fun toRecord(basket: DbBasketEntity?): BasketRecord? = ItemMapper.toBasketRecord(basket)
}
