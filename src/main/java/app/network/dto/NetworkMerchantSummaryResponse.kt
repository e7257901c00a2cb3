/*
 * Holds a merchant summary decoded from JSON, reading the id from the "_id" key; absent fields
 * stay null.
 */
package app.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.merchant.NetworkMerchantSummaryResponse")
data class NetworkMerchantSummaryResponse(
    @SerialName(value = "_id")
    val id: String? = null,
    val name: String? = null,
    val image: String? = null
)
