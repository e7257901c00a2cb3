/*
 * No overview; this line has no number.
 */
package app.basket3

import app.basket4.DbBasketItemOptionEntity
import app.common.ui.toKey

class ItemMapper : Function1<DbBasketItemOptionEntity, Any> {
    override fun invoke(it: DbBasketItemOptionEntity): Any = toKey(it)
    companion object { val instance = ItemMapper() }
}
