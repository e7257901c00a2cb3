/*
 * Basket result wrapping a successful calculation, printed as Success(result=...).
 */
package app.basket2

import app.basket.result.BasketCalculationResult

data class SuccessResult(val result: BasketCalculationResult) : BasketResult {
    override fun toString(): String = "Success(result=$result)"
}
