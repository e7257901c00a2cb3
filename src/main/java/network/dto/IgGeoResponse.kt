/*
 * Decodes a geolocation reply and keeps only its country_code2 value.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IgGeoResponse(
    @SerialName("country_code2")
    val countryCode: String
)
