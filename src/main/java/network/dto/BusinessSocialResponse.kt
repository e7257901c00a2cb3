/*
 * Holds optional Instagram, Facebook and YouTube strings for a business; any absent key decodes to
 * null.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.BusinessSocialResponse")
data class BusinessSocialResponse(
    val instagram: String? = null,
    val facebook: String? = null,
    val youtube: String? = null
)
