/*
 * Holds an address split into parts, from a name down to country and countryCode, next to a single
 * formattedAddress string.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds even when the input has none of these
 * keys. Only id is renamed; it reads "_id".
 */
@Serializable
public data class StructuredAddressResponse(val name: String? = null, val thoroughfare: String? = null,
                                            val subThoroughfare: String? = null, val subLocality: String? = null,
                                            val locality: String? = null, val subAdministrativeArea: String? = null,
                                            val administrativeArea: String? = null, val country: String? = null,
                                            val countryCode: String? = null, val postCode: String? = null,
                                            val formattedAddress: String? = null, val district: String? = null,
                                            @SerialName("_id") val id: String? = null,)
