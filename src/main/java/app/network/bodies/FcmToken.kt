/*
 * Serializable push token with its locale; locale defaults to "en" and, being @Required, is always
 * encoded.
 */
package app.network.bodies

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.FcmToken")
data class FcmToken(
    val tokenString: String,
    @Required
    val locale: String = "en",
)
