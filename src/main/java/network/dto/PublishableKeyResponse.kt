/*
 * Carries a nullable publishableKey decoded from the same-named JSON field.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PublishableKeyResponse(
    val publishableKey: String?,
)
