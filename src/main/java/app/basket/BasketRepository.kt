package app.basket

/**
 * The basket repository under the name the food pager's view model imports: one class, the built
 * app.basket3.BasketRepository (the stored baskets and their sync with the backend).
 */
typealias BasketRepository = app.basket3.BasketRepository
