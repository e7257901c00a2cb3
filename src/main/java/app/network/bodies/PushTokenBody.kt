/*
 * Request body wrapping a list of FcmToken entries with an app label that defaults to "consumer"
 * and, being @Required, is always encoded.
 */
package app.network.bodies

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.PushTokenBody")
data class PushTokenBody(
    val tokens: List<FcmToken>,
    @Required
    val app: String = "consumer"
)
