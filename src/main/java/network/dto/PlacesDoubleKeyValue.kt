/*
 * Pairs a required string key with a required double value as a BasePlacesDto subtype.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.PlacesDoubleKeyValue")
data class PlacesDoubleKeyValue(
    val key: String,
    val value: Double
) : BasePlacesDto()
