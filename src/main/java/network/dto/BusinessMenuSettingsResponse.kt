/*
 * Serializable menu display settings whose fields are all null when absent; the annotation fixes
 * the serial name, which does not follow the package.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.BusinessMenuSettingsResponse")
data class BusinessMenuSettingsResponse(
    val showPhoto: Boolean? = null,
    val priceType: String? = null,
    val discountPercentage: Int? = null,
    val columns: List<String>? = null
)
