package app.model

/** How an order is served. The DAOs map the first three by ordinal. */
enum class OrderType { EatIn, PickUp, Delivery, Table }
