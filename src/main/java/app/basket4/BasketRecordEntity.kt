package app.basket4

/** The stored basket row under the name the flow mappers use. */
typealias BasketRecordEntity = DbBasketEntity
