/*
 * Price state holding a formatted price string together with its currency code.
 */
package app.basket2

data class PresentPrice(val price: String, override val currencyCode: String) : PriceState() {
    override fun toString(): String = "Present(price=$price, currencyCode=$currencyCode)"
}
