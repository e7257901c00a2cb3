/*
 * Carries an optional title and subtitle for a cashback visualisation, both defaulting to null.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCashbackVisualisationDto(
    val title: String? = null,
    val subtitle: String? = null
)
