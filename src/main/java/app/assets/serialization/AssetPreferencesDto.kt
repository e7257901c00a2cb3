/*
 * Versioned serializable container holding separate diet and allergen lists, both built from
 * AssetPreferenceDto entries.
 */
package app.assets.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.data.assets.dto.AssetPreferencesDto")
data class AssetPreferencesDto(
    val version: Int,
    val diets: List<AssetPreferenceDto>,
    val allergens: List<AssetPreferenceDto>
)
