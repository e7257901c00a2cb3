/*
 * A shared function object that maps a basket item option to its key through toKey.
 */
package app.cache.dao

import app.basket4.DbBasketItemOptionEntity
import app.common.ui.toKey

class ItemMapper : Function1<DbBasketItemOptionEntity, Any?> {
    override fun invoke(
        item: DbBasketItemOptionEntity
    ): Any? {
        return toKey(item)
    }

    companion object {
        val instance = ItemMapper()

    }
}
