/*
 * Carries an order action's type and id, both nullable and reassignable after decoding.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.order.NetworkOrderActionDto")
data class NetworkOrderActionDto(
    var type: String? = null,
    var actionId: String? = null
)
