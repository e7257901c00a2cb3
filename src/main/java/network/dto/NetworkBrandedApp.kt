/*
 * Serializable branding payload: an optional icon string plus optional dark and light themes.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBrandedApp(
    val appIcon: String? = null,
    val dark: Theme? = null,
    val light: Theme? = null
)
