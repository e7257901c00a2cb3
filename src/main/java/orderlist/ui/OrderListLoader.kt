/*
 * Reads the user id from the view model, then has the settings repository execute an
 * OrderPaymentLambda built from itself, that id and null.
 */
package orderlist.ui

import app.fetch.OrderPaymentLambda
import com.jalbenia.tech.orders.list.OrderListViewModel

class OrderListLoader(private val viewModel: OrderListViewModel) {

    suspend operator fun invoke() {
        val settingsRepository = viewModel.settingsRepository
        val userId = viewModel.userIdUseCase.invoke()
        settingsRepository.execute(OrderPaymentLambda(settingsRepository, userId, null))
    }
}
