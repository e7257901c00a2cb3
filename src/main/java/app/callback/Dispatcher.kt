package app.callback

import app.menus.MenuRepository
import app.model.OrderType
import result2.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Takes the order option (eat in, pick up, delivery) a user picks for a place on the select-menu
 * screens and keeps the last one of each place.
 */
class Dispatcher(private val menus: MenuRepository? = null) {
    private val options = MutableStateFlow<Map<String, OrderType>>(emptyMap())

    suspend fun changeOrderOption(businessId: String, orderType: OrderType) {
        options.update { it + (businessId to orderType) }
    }

    /** The same as [changeOrderOption], under the name MenuSelectorPersistCoroutine calls. */
    suspend fun runSuspend(businessId: String, orderType: OrderType) = changeOrderOption(businessId, orderType)

    /** Fetches the menus of the place [businessId] (menu/{sid}) into the database; null when no menu store is given. */
    suspend fun loadDetails(businessId: String, sid: Int): ApiResult? = menus?.loadCashbacks(businessId, sid)
}
