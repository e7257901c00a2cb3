/*
 * Bundles the amount-button callbacks that one basket food row needs.
 */
package app.basket

import app.widget.AmountButtonEvents

data class BasketFoodListItemEvents(
    val amountButtonEvents: AmountButtonEvents
)
