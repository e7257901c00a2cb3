/*
 * Serializable location with a type string and a list of nullable coordinate values.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class BusinessLocationResponse(
  val type: String,
  val coordinates: List<Double?>
)
