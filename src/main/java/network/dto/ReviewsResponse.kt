/*
 * Serializable reviews page with optional reviews and metadata, read through RemoteResult.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.ReviewsResponse")
internal data class ReviewsResponse(
    val reviews: List<NetworkReviewDto>? = null,
    val metadata: EventsMetadata? = null
) : RemoteResult {
    /**
     * Counts the returned reviews, giving 0 when the list is null.
     */
    override fun reviewCount(): Int {
        return reviews?.size ?: 0
    }
}
