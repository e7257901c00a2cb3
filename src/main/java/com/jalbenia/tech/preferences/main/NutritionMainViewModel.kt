/*
 * Holds the user's nutrition choices while they are edited: selectedValue is overwritten whenever
 * the saved preferences emit, toggle and reset change it, and saveChoices writes it back. A
 * background job refreshes the option lists, loads the diet and ingredient options once, then
 * reacts to every change of selectedValue through collectLatest, so a newer selection cancels work
 * still running for an older one. uiState holds the screen state, and exposedUiState publishes it
 * read-only.
 */
package com.jalbenia.tech.preferences.main

import androidx.lifecycle.viewModelScope
import com.jalbenia.tech.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.nutrition.NutritionMainUiState
import preferences.BasePreferencesViewModel
import preferences.SelectionList
import app.preferences.PreferencesRepository
import app.data.config.ResourceText
import usecase.UserIdUseCase
import app.model2.PreferenceType
import app.nutrition.BuildSectionsAction
import app.nutrition.model.ItemInfo
import ii.F0_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class NutritionMainViewModel(
    userIdUseCase: UserIdUseCase,
    private val preferencesRepository: PreferencesRepository,
) : BasePreferencesViewModel(userIdUseCase, preferencesRepository) {

    /**
     * Hash of the last saved list, set by saveChoices; null until the first save.
     */
    var selectedId: Int? = null
    val selectedValue = MutableStateFlow<List<String>?>(null)
    val uiState = F0_2(
        NutritionMainUiState(
            false,
            SelectionList(
                iconRes = R.drawable.default_avatar,
                title = ResourceText(R.string.diet_preferences),
                data = emptyList()
            ),
            SelectionList(
                iconRes = R.drawable.default_avatar_small,
                title = ResourceText(R.string.food_allergies),
                data = emptyList()
            )
        )
    )
    val exposedUiState = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Every emission of the saved preferences replaces the edit in progress, so any
            // toggles not yet saved are discarded.
            preferences.collect { userPreferences ->
                selectedValue.value = userPreferences.nutrition
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The refresh finishes before the reads below, so both option lists come from the
            // refreshed data.
            preferencesRepository.refreshNutritionOptions()
            // Each selection (saved or being edited) is shown over both option lists.
            val diets = options(PreferenceType.Diet)
            val allergens = options(PreferenceType.Ingredient)
            @Suppress("UNCHECKED_CAST")
            selectedValue.collectLatest(BuildSectionsAction(this@NutritionMainViewModel, diets, allergens, null) as suspend (List<String>?) -> Unit)
        }
    }

    /**
     * Each option becomes an unpicked item keyed by its id as text, the same form that toggle
     * stores in selectedValue.
     */
    private suspend fun options(type: PreferenceType) =
        preferencesRepository.preferencesByType(type).map { ItemInfo(it.id.toString(), it.name, it.emoji, false) }

    /** Picks [item], or drops it when it was picked. */
    fun toggle(item: ItemInfo) {
        val current = selectedValue.value.orEmpty()
        // Example: with ["3","7"], toggling "3" gives ["7"] and toggling "5" gives ["3","5","7"];
        // the sort is by string, so "10" comes before "9".
        selectedValue.value = (if (item.id in current) current - item.id else current + item.id).sorted()
    }

    /** Goes back to the saved choices. */
    fun reset() {
        // Takes one snapshot of the saved preferences rather than following them.
        viewModelScope.launch { selectedValue.value = preferences.first().nutrition }
    }

    /** Saves the current choices; they become the ones the screen compares against. */
    fun confirm() {
        viewModelScope.launch(Dispatchers.IO) { saveChoices() }
    }

    /** The save itself; NutritionMainLoadTask runs it for the screen's done action. */
    suspend fun saveChoices() {
        val chosen = selectedValue.value.orEmpty()
        save(chosen)
        // A null selection is saved as an empty list, whose hashCode is 1.
        selectedId = chosen.hashCode()
        uiState.value = uiState.value.copy(isButtonEnabled = false)
    }
}
