package order

/** The order type under the name the basket arguments use. */
typealias OrderFun = app.model.OrderType
