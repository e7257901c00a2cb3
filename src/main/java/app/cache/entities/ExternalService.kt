/*
 * Describes one provider link, as listed in DbBusinessEntity.externalServices, and is serializable
 * with kotlinx.serialization.
 */
package app.cache.entities

import kotlinx.serialization.Serializable

@Serializable
data class ExternalService(
    @JvmField
    val id: String?,
    @JvmField
    val provider: String,
    @JvmField
    val link: String
) {
    companion object
}
