/*
 * Turns on one basket item by calling setStatus with isActivated true.
 */
package app.basket

import com.jalbenia.tech.basket.basket.BasketViewModel

class EnableBasketItem(
    private val model: BasketViewModel,
    private val itemId: Long
) {
    suspend operator fun invoke() = model.setStatus(
        itemId = itemId,
        isActivated = true
    )
}
