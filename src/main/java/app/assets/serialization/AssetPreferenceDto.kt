/*
 * Serializable record for one diet or allergen preference; emoji and localPath decode as null when
 * missing.
 */
package app.assets.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.data.assets.dto.AssetPreferenceDto")
data class AssetPreferenceDto(
    val id: Int,
    val name: String,
    val order: Int,
    val emoji: String? = null,
    val localPath: String? = null
)
