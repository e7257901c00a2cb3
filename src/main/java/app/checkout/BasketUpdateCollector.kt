/*
 * Reacts to one basket emission: it may select the default basket, and then it cancels the
 * collecting scope.
 */
package app.checkout

import app.basket5.BasketData
import app.model.OrderType
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class BasketUpdateCollector(
    private val viewModel: CheckoutSummaryViewModel,
    private val basket: CoroutineScope
) {
    suspend operator fun invoke(value: BasketData?) {
        // Null emissions are ignored, so collection goes on until a non-null basket arrives.
        if (value != null) {
            // A basket that is missing or has any order type other than EatIn gets the default
            // basket selection.
            if(value.basket?.orderFunction != OrderType.EatIn){
                viewModel.selectDefaultBasket()
            }
            // Only the first available basket is handled, then collection stops.
            basket.cancel()
        }
    }
}
