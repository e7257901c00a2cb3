package app.preferences

import app.actions3.BusinessUseCase
import app.preferences.AssetPreferenceMapper as BusinessMapper
import app.cache.dao.PlaceTagRepository
import app.cache.entities.DbSelectedUserPreference
import app.db.util.ListUtils
import app.model2.Nutrition
import app.model2.PreferenceType
import app.callbacks.RoomSqlQuery as AppUiUtils
import app.filter.sheet.NutritionOnboardingUiState
import app.nutrition.model.ItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.UserPreferences

class PreferencesRepository(private val source: BusinessUseCase, private val dao: PlaceTagRepository) {

    // Copies the selected preferences stored for oldUserId to userId.
    suspend fun save(oldUserId: String, userId: String) {
        val query = AppUiUtils.obtainQuery(1, "SELECT * FROM selected_preferences WHERE user_id =?")
        query.bindString(1, oldUserId)

        // Each copy keeps the row's id and type; only userId changes, and the old rows stay.
        val newItems = dao
            .getSelectedPreferences(query).map { DbSelectedUserPreference(id = it.id, userId = userId, type = it.type) }

        dao.insert(newItems)

    }


    /**
     * A null result from the source leaves the stored preferences unchanged.
     */
    suspend fun refresh() {
        val preferences = source.getAssetPreferences()
        if (preferences != null) {
            val all = ArrayList<Any>()
            all.addAll(BusinessMapper.toHoursList(PreferenceType.Diet, preferences))
            all.addAll(BusinessMapper.toHoursList(PreferenceType.Ingredient, preferences))
            // Diet entries precede ingredient entries, and both go through toUniqueList as one
            // list.
            val unique = ListUtils.toUniqueList(all)
            dao.insertUserPreferences(unique)
        }
    }

    suspend fun preferencesByType(type: PreferenceType): List<Nutrition> {

        // `order` is backquoted because ORDER is an SQL keyword.
        val query = AppUiUtils.obtainQuery(1, "SELECT * FROM user_preferences WHERE type =? ORDER BY `order` ASC")
        query.bindString(1, PlaceTagRepository.kindToString(type))

        return dao.getLocalPreferences(query).map { Nutrition(it.id, it.type, it.name, it.emoji, it.localPath) }
    }

    /** The diet and allergen choices, stored from the app's list (res/raw) before they are read. */
    suspend fun refreshNutritionOptions() = refresh()

    /** The preference ids [userId] has picked, as text. */
    suspend fun selectedIds(userId: String): List<String> {
        val query = AppUiUtils.obtainQuery(1, "SELECT * FROM selected_preferences WHERE user_id =?")
        query.bindString(1, userId)
        return dao.getSelectedPreferences(query).map { it.id.toString() }.sorted()
    }

    /** Replaces [userId]'s diet and allergen choices with the options whose ids are [ids]. */
    suspend fun saveSelection(userId: String, ids: List<String>) {
        val options = preferencesByType(PreferenceType.Diet) + preferencesByType(PreferenceType.Ingredient)
        dao.saveTags(userId, options.filter { it.id.toString() in ids })
    }

    /**
     * The onboarding screen's state for [preferences]: the diet and allergen options, each marked
     * when the user has picked it, and whether anything is picked in either list.
     */
    fun observeOnboarding(preferences: UserPreferences): Flow<NutritionOnboardingUiState> = flow {
        fun options(items: List<Nutrition>) =
            items.map { ItemInfo(it.id.toString(), it.name, it.emoji, it.id.toString() in preferences.nutrition) }
        val diets = options(preferencesByType(PreferenceType.Diet))
        val ingredients = options(preferencesByType(PreferenceType.Ingredient))
        val empty = NutritionOnboardingUiState()
        emit(
            NutritionOnboardingUiState(
                userId = preferences.userId,
                areSelectedDiets = diets.any { it.selected },
                areSelectedIngredients = ingredients.any { it.selected },
                diets = empty.diets.copy(data = diets),
                ingredients = empty.ingredients.copy(data = ingredients),
            )
        )
    }
}
