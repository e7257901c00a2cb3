/*
 * Serializable ApiErrorResponse subtype holding status code, message and error label.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val statusCode: Int,
    override val message: String,
    val error: String
) : ApiErrorResponse()
