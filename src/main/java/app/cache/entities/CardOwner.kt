package app.cache.entities

/** BusinessRepository's name of a stored business row. */
typealias CardOwner = DbBusinessEntity

/** The price level, -1 when the business has none. */
val DbBusinessEntity.price: Int get() = priceLevel
