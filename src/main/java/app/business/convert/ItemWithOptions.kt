package app.business.convert

import app.basket.model.BasketItem
import app.basket.model.BasketItemOption

/** A basket item with the options chosen for it, as the basket request sends them. */
data class ItemWithOptions(val item: BasketItem, val options: List<BasketItemOption>)
