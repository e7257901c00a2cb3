package app.basket.model

/** The basket as the repository hands it out (ItemMapper.toBasketRecord): the [Basket] model. */
typealias BasketRecord = Basket
