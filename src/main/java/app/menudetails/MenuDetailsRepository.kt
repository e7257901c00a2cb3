package app.menudetails

import app.basket2.AbsentPrice
import app.cache.places.BusinessRepository
import app.data.config.DynamicString
import app.food.MenuDetailsFilterItemState
import app.food.MenuDetailsFilterState
import app.menu3.MenuDetailsScreenState
import app.menus.MenuRepository
import app.availability.AvailabilityRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import result2.ApiResult
import result2.SuccessResult

/** The menus of a place for MenuDetailsViewModel: fetched into the database, and the screen's state. */
class MenuDetailsRepository(
    private val businessRepository: BusinessRepository,
    private val menuRepository: MenuRepository,
    private val availability: AvailabilityRepository,
) {
    private val stored = MutableStateFlow(0)

    /** Counts the menu fetches that reached the database, so readers can read the menus again. */
    val menusStored: StateFlow<Int> get() = stored

    /** Fetches the place's menus (by its sid; the place itself first when it is not stored yet). */
    suspend fun loadMenuDetails(businessId: String): ApiResult {
        if (businessRepository.getBusinessSid(businessId) == 0) businessRepository.getBusinessDetails(businessId)
        val result = menuRepository.loadCashbacks(businessId, businessRepository.getBusinessSid(businessId))
        if (result is SuccessResult) stored.value++
        return result
    }

    /** The screen's state for the place named [name]: its first stored menu, currency and time zone. */
    suspend fun loadScreenState(businessId: String, name: String): MenuDetailsScreenState {
        val menu = menuRepository.observeMenus(businessId).first().firstOrNull()
        val currency = businessRepository.getCurrencyCode(businessId)
        val filter = MenuDetailsFilterState(MenuDetailsFilterItemState(menu?.id.orEmpty(), DynamicString(menu?.name.orEmpty())), MenuDetailsFilterItemState())
        return MenuDetailsScreenState(menu, DynamicString(name), filter, AbsentPrice(currency), null, 0, currency,
            menu?.enabled == true, businessRepository.getBusinessTimeZone(businessId).id, businessId)
    }

    /** Whether [menuId] of the place can be ordered from now: enabled, with a slot covering the time in [timeZone]. */
    suspend fun isMenuAvailable(businessId: String, menuId: String, timeZone: String): Boolean {
        val menu = menuRepository.observeMenus(businessId).first().firstOrNull { it.id == menuId } ?: return false
        return menu.enabled && availability.isAvailableNow(menuId, timeZone)
    }
}
