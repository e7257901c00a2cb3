/*
 * An order line that gives itemId and amount to the basket through BasketItem, along with its fees
 * and adjustments.
 */
package app.model

import app.basket.model.BasketItem
import java.util.ArrayList

data class Item(override val itemId: String, val name: String, val fees: ArrayList<Fee>, val price: Int, override val amount: Int, val adjustments: ArrayList<Adjustment>, val adjustedPrice: Int): BasketItem
