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
import user.UserIdUseCase

class NutritionMainViewModel(
    userIdUseCase: UserIdUseCase,
    private val preferencesRepository: PreferencesRepository,
) : BasePreferencesViewModel(userIdUseCase, preferencesRepository) {

    var selectedId: Int? = null
    /**
     * Null until preferences first emit; after that it holds the latest nutrition value.
     */
    private val selectedValue = MutableStateFlow<List<String>?>(null)
    private val uiState = MutableStateFlow(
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
        // Collects for the life of the view model, and each emission overwrites the previous
        // selection.
        viewModelScope.launch {
            preferences.collect { userPreferences ->
                selectedValue.value = userPreferences.nutrition
            }
        }
        // Runs once per view model, alongside the collector above; the order between the two is
        // not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.refreshNutritionOptions()
        }
    }
}
