/*
 * Price state that has no amount and keeps only the currency code.
 */
package app.basket2

data class AbsentPrice(override val currencyCode: String) : PriceState() {
    override fun toString(): String = "Absent(currencyCode=$currencyCode)"
}
