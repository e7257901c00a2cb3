/*
 * Turns basket repository outcomes into one observable state that callers read through state.
 * loadBasket and refreshBasket both map an OutcomeSuccess carrying a BasketCalculationResult to
 * SuccessResult, and any other success or failure to ErrorResult. Each then writes the result into
 * the shared state and returns it. isBasketReady sets DispatcherProvider while it checks, then
 * sets ResultSuccess or ApiFailure. Every method writes the same state, so the last call to finish
 * decides what collectors see.
 */
package app.basket2

import app.basket3.BasketRepository
import app.basket5.BasketData
import app.basket.result.BasketCalculationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.basket5.FoodEntry
import geo.LatLng2
import result2.ErrorResult as OutcomeFailure
import result2.SuccessResult as OutcomeSuccess
import result.ApiFailure
import result.DispatcherProvider
import result.ResultSuccess

class BasketService(private val basketSource: BasketRepository, kind: Int) {

    /**
     * Kind 1 starts with no state at all, and every other kind starts with BytesBundle.
     */
    private val _state = when (kind) {
        1 -> MutableStateFlow<Any?>(null)
        else -> MutableStateFlow<Any?>(BytesBundle)
    }

    val state: StateFlow<Any?> = _state.asStateFlow()

    suspend fun loadBasket(basket: BasketData?, force: Boolean): Any? {
        if (basket == null) {
            // A null basket returns an error at once and does not touch state.
            return ErrorResult("No basket data")
        }
        // An outcome that is neither OutcomeSuccess nor OutcomeFailure throws IllegalStateException, and
        // state is left unchanged.
        val result = basketSource.syncBasket(basket, force)
        // Map result to state
        val mapped = when (result) {
            is OutcomeSuccess -> {
                // A success whose resultData is null becomes ErrorResult("No result"), not a
                // success.
                val calc = result.resultData as BasketCalculationResult?
                if (calc != null) SuccessResult(calc) else ErrorResult("No result")
            }
            is OutcomeFailure -> ErrorResult(result.message)
            else -> throw IllegalStateException("Unexpected result $result")
        }
        _state.value = mapped
        return _state.value
    }

    suspend fun refreshBasket(userId: String, businessId: String, mellaLix: LatLng2, networkClass: String, items: List<FoodEntry>): Any? {
        // State is set before the submit suspends, so collectors see BytesBundle until the mapped
        // result replaces it.
        _state.value = BytesBundle
        val result = basketSource.submitBasket(userId, businessId, mellaLix, networkClass, items)
        val mapped = when (result) {
            is OutcomeSuccess -> {
                val calc = result.resultData as BasketCalculationResult?
                if (calc != null) SuccessResult(calc) else ErrorResult("No result")
            }
            is OutcomeFailure -> ErrorResult(result.message)
            else -> throw IllegalStateException("Unexpected result $result")
        }
        _state.value = mapped
        return _state.value
    }

    suspend fun isBasketReady(basket: BasketData?) {
        _state.value = DispatcherProvider
        // A null basket skips the repository call and leads straight to ApiFailure.
        val ready = basket != null && basketSource.isBasketUpdated(basket)
        if (ready) {
             _state.value = ResultSuccess
        } else {
             _state.value = ApiFailure("There was an error calculating when basket")
        }
    }
}
