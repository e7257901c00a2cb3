/*
 * Reads the order id and business id from the view model's basket state and passes them, in that
 * order, to source.f.
 */
package app.basket.option

import com.google.android.gms.internal.measurement.F1_2
import com.jalbenia.tech.basket.add.AddToBasketViewModel

class BasketSubmitter(
  private val source: F1_2,
  private val viewModel: AddToBasketViewModel,
) {
  suspend operator fun invoke() {
    val orderId = viewModel.getBasketState().orderId
    val businessId = viewModel.getBasketState().businessId
    source.f(orderId, businessId)
  }
}
