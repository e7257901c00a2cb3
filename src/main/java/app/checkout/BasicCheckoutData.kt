/*
 * Pairs the business with basket data; either may be null.
 */
package app.checkout

import app.basket5.BasketData
import app.model2.Business

data class BasicCheckoutData(
    val business: Business?,
    val basketData: BasketData?
)
