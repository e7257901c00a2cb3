package cart

import cache.basket.BasketDao

/** The baskets stored on the device. */
class BasketStore(val dao: BasketDao)
