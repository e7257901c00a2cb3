package app.basket5

/** An entry of BasketData.foodData: the item paired with its food, and each of its options paired with its food. */
typealias BasketItem<I, O> = Pair<I, O>
