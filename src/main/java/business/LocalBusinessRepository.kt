package business

import app.cache.places.BusinessRepository
import app.menus.MenuRepository
import kotlinx.coroutines.flow.first

/** What is stored about a place on this device. */
class LocalBusinessRepository(val dao: LocalBusinessDao)

/** A menu stored for a place: its id, its kind and the place's merchant. */
data class StoredMenu(val menuId: String, val categoryId: String, val merchantId: String)

class LocalBusinessDao(private val menus: MenuRepository, private val places: BusinessRepository) {
    /** The place's first enabled stored menu; null when none is stored. */
    suspend fun findMenu(businessId: String): StoredMenu? {
        val menu = menus.observeMenus(businessId).first().firstOrNull { it.enabled } ?: return null
        return StoredMenu(menu.id, menu.type.name, places.observeBusiness(businessId).first()?.merchantId.orEmpty())
    }
}
