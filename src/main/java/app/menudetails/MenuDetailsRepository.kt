package app.menudetails

import app.basket2.AbsentPrice
import app.basket2.PresentPrice
import app.cache.places.BusinessRepository
import app.data.config.DynamicString
import app.food.MenuDetailsFilterItemState
import app.food.MenuDetailsFilterState
import app.menu3.MenuDetailsScreenState
import app.menus.MenuRepository
import app.availability.AvailabilityRepository
import cache.basket.BasketDao
import cache.basket.StoredBasket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import money.PriceText
import result2.ApiResult
import result2.SuccessResult
import usecase.UserIdUseCase

/**
 * The menus of a place for MenuDetailsViewModel: fetched into the database, and the screen's state
 * with the user's stored basket at the place.
 */
class MenuDetailsRepository(
    private val businessRepository: BusinessRepository,
    private val menuRepository: MenuRepository,
    private val availability: AvailabilityRepository,
    private val basketDao: BasketDao,
    private val userIds: UserIdUseCase,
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

    /** The user's stored basket at the place, again whenever the place's menus are stored again or the basket changes. */
    fun observeBasket(businessId: String): Flow<StoredBasket?> =
        stored.combine(flow { emitAll(basketDao.basketFlow(userIds.getUserId(), businessId)) }) { _, basket -> basket }

    /**
     * The screen's state for the place named [name]: its stored menu [menuId], currency and time
     * zone, and the basket button's price: the subtotal of the user's stored [basket] at the place
     * (empty while it is not priced), absent while there is no basket.
     */
    suspend fun loadScreenState(businessId: String, menuId: String, name: String, basket: StoredBasket?): MenuDetailsScreenState {
        val menu = menuRepository.observeMenus(businessId).first().firstOrNull { it.id == menuId }
        val currency = businessRepository.getCurrencyCode(businessId)
        val filter = MenuDetailsFilterState(MenuDetailsFilterItemState(menu?.id.orEmpty(), DynamicString(menu?.name.orEmpty())), MenuDetailsFilterItemState())
        val price = if (basket == null) AbsentPrice(currency) else PresentPrice(basket.basket.subtotal?.let { PriceText.formatPrice(it, currency) }.orEmpty(), currency)
        return MenuDetailsScreenState(menu, DynamicString(name), filter, price, null, 0, currency,
            menu?.enabled == true, businessRepository.getBusinessTimeZone(businessId).id, businessId)
    }

    /** Whether [menuId] of the place can be ordered from now: enabled, with a slot covering the time in [timeZone]. */
    suspend fun isMenuAvailable(businessId: String, menuId: String, timeZone: String): Boolean {
        val menu = menuRepository.observeMenus(businessId).first().firstOrNull { it.id == menuId } ?: return false
        return menu.enabled && availability.isAvailableNow(menuId, timeZone)
    }
}
