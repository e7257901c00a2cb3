package app.network.bodies

import kotlinx.serialization.Serializable

/**
 * How many perks one search returns.
 */
@Serializable
data class SearchPerkPage(val limit: Int)
