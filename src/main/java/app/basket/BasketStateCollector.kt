/*
 * Forwards the view model's basket summary updates to updateBasketState within the given scope.
 */
package app.basket

import com.jalbenia.tech.basket.basket.BasketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BasketStateCollector(private val model: BasketViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished updateBasketState call when a newer summary arrives;
        // invoke suspends until the flow ends or is cancelled.
        model.summaryState.collectLatest {
            updateBasketState(model, scope, it)
        }
    }
}
