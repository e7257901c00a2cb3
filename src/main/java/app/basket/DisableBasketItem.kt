/*
 * Turns off one basket item by calling setStatus with isActivated false.
 */
package app.basket

import com.jalbenia.tech.basket.basket.BasketViewModel

class DisableBasketItem(
    private val model: BasketViewModel,
    private val itemId: Long
) {
    suspend operator fun invoke() = model.setStatus(
        itemId = itemId,
        isActivated = false
    )
}
