package orderdata

import app.order.OrderRepository

/** The order list refreshes the user's orders through the order repository. */
typealias OrderSettingsRepository = OrderRepository

/** Fetches the user's current orders from the backend into the orders table. */
suspend fun OrderRepository.refresh() = fetchPickupPoints()
