/*
 * Models an order basket: currency, items, business and merchant ids, users, delivery address and
 * notes.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent item and user lists decode as empty lists, and other absent fields decode as null.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.order.NetworkOrderBasketDto")
data class NetworkOrderBasketDto(
    val currencyCode: String? = null,
    val items: List<NetworkOrderItemDto> = emptyList(),
    val businessId: String? = null,
    val merchantId: String? = null,
    val type: String? = null,
    val availableAwardUserId: String? = null,
    val source: String? = null,
    val userIds: List<String> = emptyList(),
    val deliveryAddress: String? = null,
    val notes: String? = null
)
