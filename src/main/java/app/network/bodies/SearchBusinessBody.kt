/*
 * Search request body where only page, carrying limit and startKey, is required; location,
 * sorting, distance, filters and categories default to null.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class SearchBusinessBody(
    val location: Location2? = null,
    val sortBy: String? = null,
    val maxDistance: Int? = null,
    val page: Page,
    val filters: Filters? = null,
    val categories: List<String>? = null
)
