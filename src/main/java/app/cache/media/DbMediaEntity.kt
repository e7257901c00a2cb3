/*
 * Serializable media record holding a type string and optional URLs for three fixed image sizes.
 */
package app.cache.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names keep the numeric size keys.
 */
@Serializable
data class DbMediaEntity(
    @JvmField
    val type: String,
    @JvmField
    @SerialName("2048x1365") val x2048x1365: DbMediaUrl?,
    @JvmField
    @SerialName("1290x860") val x1290x860: DbMediaUrl?,
    @JvmField
    @SerialName("750x500") val x750x500: DbMediaUrl?
)
