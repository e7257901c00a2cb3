/*
 * Basket result carrying an error message, printed as Error(message=...).
 */
package app.basket2

data class ErrorResult(val message: String) : BasketResult {
    override fun toString(): String = "Error(message=$message)"
}
