package app.cache.dao

/** The name the dependency component gives the order DAO. */
typealias OrdersDao = OrderDaoImpl
