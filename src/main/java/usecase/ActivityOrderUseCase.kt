package usecase

import app.cache.dao.OrdersDao

/** The use case of the user's active orders that App keeps among its shared dependencies: the stored orders ([ordersDao]). */
class ActivityOrderUseCase(val ordersDao: OrdersDao)
