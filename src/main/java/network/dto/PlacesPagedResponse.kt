/*
 * Generic page wrapper that holds a list of items of any type plus page details.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlacesPagedResponse<T>(val items: List<T>, val page: PlacesPagedResponsePage)
