/*
 * Records a page view for the order ID taken from the view model's screen arguments.
 */
package orderdetails.ui

import com.jalbenia.tech.orders.details.OrderDetailsViewModel

suspend inline fun OrderPageViewTracker(viewModel: OrderDetailsViewModel) {
    val orderId = viewModel.getOrderArgs().orderId
    viewModel.settingsRepository.trackPageView(orderId, "Application order details page")
}
