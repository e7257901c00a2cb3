package app.navigation

import androidx.navigation.NavHostController
import app.orders.OrderRequest

/** Opens the menu of [request] for its order function (select-order-function-route); [singleTop] keeps one copy on the back stack. */
fun NavHostController.navigateToOrder(request: OrderRequest, singleTop: Boolean) {
    navigate("select-order-function-route/${request.orderId}/${request.type.name}") { launchSingleTop = singleTop }
}
