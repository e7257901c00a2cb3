/*
 * Pairs a basket record with an untyped list of food data.
 */
package app.basket5

import app.basket.model.BasketRecord

data class BasketData(val basket: BasketRecord, val foodData: List<*>)
