/*
 * Serializable pair of optional publishable and secret keys, both null by default.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class Beldedor(
  val publishableKey: String? = null,
  val secretKey: String? = null
)
