/*
 * Holds how a perk is displayed, decoded from JSON via kotlinx.serialization. Every field defaults
 * to null, so a missing key decodes to null instead of causing an error.
 */
package network.awards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.awards.NetworkVisualisationDto")
data class NetworkVisualisationDto(
    val fontColour: String? = null,
    val horizontalAlign: String? = null,
    val verticalAlign: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val randomiseStampPositions: Boolean? = null,
    val backgroundImageUrl: String? = null,
    val stampImageUrl: String? = null,
    val backgroundColour: String? = null,
)
