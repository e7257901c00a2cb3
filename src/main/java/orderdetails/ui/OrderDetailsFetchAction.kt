package orderdetails.ui

import com.jalbenia.tech.orders.details.OrderDetailsViewModel

suspend inline fun OrderDetailsFetchAction(viewModel: OrderDetailsViewModel) {
    val orderId = viewModel.getOrderArgs().orderId
    // Sends the payment submission for the order id from the screen's args.
    viewModel.orderRepository.submitPayment(orderId)
}
