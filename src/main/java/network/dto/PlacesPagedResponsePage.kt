/*
 * Paging data where count and limit are required and nextKey may be absent.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlacesPagedResponsePage(
    val nextKey: List<ResultAction>? = null,
    val count: Int,
    val limit: Int
)
