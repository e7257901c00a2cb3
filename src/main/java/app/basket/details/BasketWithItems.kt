package app.basket.details

import app.basket.model.BasketItemEntity
import app.basket.model.BasketItemOptionEntity
import app.basket.model.BasketRecord

/** A stored basket item with its options, as the basket screens read it. */
data class BasketItemWithOptions(val item: BasketItemEntity, val options: List<BasketItemOptionEntity>)

/** A stored basket with its items (BasketRepository.fetchBasketWithItems). */
data class BasketWithItems(val basket: BasketRecord, val items: List<BasketItemWithOptions>)
