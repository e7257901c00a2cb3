package app.award

import kotlinx.serialization.Serializable

/**
 * The reply of user/orders: the user's orders.
 */
@Serializable
data class OrderListResponse(val orders: List<NetworkOrderDto> = emptyList())
