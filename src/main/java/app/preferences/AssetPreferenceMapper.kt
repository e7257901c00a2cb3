package app.preferences

import app.assets.serialization.AssetPreferencesDto
import app.cache.entities.DbUserPreference
import app.model2.PreferenceType

/**
 * The rows of the app's diet (PreferenceType.Diet) and allergen (PreferenceType.Ingredient) lists;
 * what PreferencesRepository.refresh calls BusinessMapper.toHoursList (whose merged file stays out).
 */
object AssetPreferenceMapper {
    fun toHoursList(type: PreferenceType, preferences: AssetPreferencesDto): List<DbUserPreference> {
        val items = when (type) {
            PreferenceType.Diet, PreferenceType.Diets -> preferences.diets
            PreferenceType.Ingredient, PreferenceType.Allergens -> preferences.allergens
        }
        return items.map { DbUserPreference(it.id, it.order, type, it.name, it.emoji.orEmpty(), it.localPath.orEmpty()) }
    }
}
