package app.basket3

import app.basket.model.Basket
import app.basket.model.BasketAdjustment
import app.basket4.DbBasketEntity
import app.model2.PromoType

/** The stored basket as the screens read it (its id is the business id); null stays null. */
fun ItemMapper.Companion.toBasketRecord(basket: DbBasketEntity?): Basket? = basket?.let { b ->
    Basket(b.userId, b.basketId, b.merchantId, b.currencyCode, b.orderFunction, b.updatedAt, b.calculatedAt, b.subtotal, b.total,
        b.adjustments.map { a ->
            BasketAdjustment(PromoType.entries.firstOrNull { it.name.equals(a.type, true) } ?: PromoType.Custom, a.feeType, a.name, a.description, a.value, a.inclusive, a.awardId ?: "", a.amount ?: 0)
        },
        b.allergies, b.cookingRequests)
}
