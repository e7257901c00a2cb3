package app.basket5

/** An award the user spends on the basket, as the basket request carries it (BasketBody.awards). */
typealias FoodEntry = app.network.bodies.BasketRequestAward
