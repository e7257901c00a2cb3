package orderdetails.ui

import com.jalbenia.tech.orders.details.OrderDetailsViewModel

suspend inline fun OrderDetailsFetchAction(viewModel: OrderDetailsViewModel) {
    val orderId = viewModel.getOrderArgs().orderId
    // Fetches the order of the screen's args from the backend into the database.
    viewModel.orderRepository.refreshOrder(orderId)
}
