/*
 * Sealed serializable root for order request bodies, with a fixed serial name.
 */
package app.order.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.order.OrderBody")
internal sealed interface OrderBody
