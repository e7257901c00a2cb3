/*
 * Serializable set of search criteria; every field is optional and defaults to null, so callers
 * fill in only the filters they need.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class Filters(
    val name: String? = null,
    val merchantId: String? = null,
    val approved: Boolean? = null,
    val isActive: Boolean? = null,
    val prices: List<Int>? = null,
    val serviceIds: List<String>? = null,
    val categoryIds: List<String>? = null,
    val orderFunctions: List<String>? = null
)
