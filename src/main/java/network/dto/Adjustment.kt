/*
 * Declares a serializable record with required type, name and value and optional fee, description,
 * inclusive, award and amount fields that default to null when absent.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.BasketResponse.Adjustment")
data class Adjustment(
    val type: String,
    val feeType: String? = null,
    val name: String,
    val description: String? = null,
    val value: Int,
    val inclusive: Boolean? = null,
    val awardId: String? = null,
    val amount: Int? = null,
)
