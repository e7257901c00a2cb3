package order

import app.cache.dao.OrdersDao
import app.network.MainApi

/** The order handler App keeps among its shared dependencies: the backend ([api]) and the stored orders ([ordersDao]). */
class OrderHandler(val api: MainApi, val ordersDao: OrdersDao)
