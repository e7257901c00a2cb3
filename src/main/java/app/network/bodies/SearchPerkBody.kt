/*
 * Serializable perk search request combining paging, a sort key and filter objects.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class SearchPerkBody(

    val page: SearchPerkPage,

    val sortBy: String,

    val filters: SearchPerkFilters
)
