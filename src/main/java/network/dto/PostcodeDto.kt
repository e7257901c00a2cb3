/*
 * Holds postcode lookup data. Every field is nullable and defaults to null, so missing keys decode
 * as null.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties are renamed from their JSON keys, for example admin_ward to district and
 * admin_district to subLocality.
 */
@Serializable
data class PostcodeDto(
    val postcode: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("admin_ward")
    val district: String? = null,
    @SerialName("admin_district")
    val subLocality: String? = null,
    @SerialName("nhs_ha")
    val nhsHa: String? = null,
    val region: String? = null,
    val pfa: String? = null,
    val nuts: String? = null,
    @SerialName("parliamentary_constituency")
    val parliamentaryConstituency: String? = null,
)
