package app.cart

/** The basket repository (app.basket3.BasketRepository) under the name PlacesSync uses. */
typealias CartRepository = app.basket3.BasketRepository
