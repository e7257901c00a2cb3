package app.callback

import app.model.OrderType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Takes the order option (eat in, pick up, delivery) a user picks for a place on the select-menu
 * screens and keeps the last one of each place.
 */
class Dispatcher {
    private val options = MutableStateFlow<Map<String, OrderType>>(emptyMap())

    suspend fun changeOrderOption(businessId: String, orderType: OrderType) {
        options.update { it + (businessId to orderType) }
    }

    /** The same as [changeOrderOption], under the name MenuSelectorPersistCoroutine calls. */
    suspend fun runSuspend(businessId: String, orderType: OrderType) = changeOrderOption(businessId, orderType)
}
