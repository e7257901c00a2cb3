/*
 * Holds possibly-null articles plus events metadata as a RemoteResult whose size is the article
 * count, or zero when the list is null.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.ArticlesResponse")
data class ArticlesResponse(
    val articles: List<Article?>? = null,
    val metadata: EventsMetadata? = null
) : RemoteResult {
    override fun size(): Int {
        return articles?.size ?: 0
    }
}
