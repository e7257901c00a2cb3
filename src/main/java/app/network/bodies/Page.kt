package app.network.bodies

import app.network2.ResultSerializer
import kotlinx.serialization.Serializable

/**
 * ResultSerializer handles each startKey element, since kotlinx cannot serialize Any alone.
 */
@Serializable
data class Page(
    val limit: Int,
    val startKey: List<@Serializable(with = ResultSerializer::class) Any>? = null,
    /** The category ids a search is narrowed to. */
    val categories: List<String>? = null,
)
