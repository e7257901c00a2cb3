/*
 * Exposes the onboarding state for the current nutrition preferences. Each time preferences emits,
 * flatMapLatest drops the previous repository flow and follows the one built for the new value.
 * The state shows a loading placeholder until the first collector starts sharing and a first value
 * arrives.
 */
package com.jalbenia.tech.preferences.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.filter.sheet.NutritionOnboardingUiState
import preferences.BasePreferencesViewModel
import app.preferences.PreferencesRepository
import user.UserIdUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class NutritionOnboardingViewModel(
    userIdUseCase: UserIdUseCase,
    private val preferencesRepository: PreferencesRepository,
) : BasePreferencesViewModel(userIdUseCase, preferencesRepository) {

    private var currentRequest: Job? = null
    val onboardingState = preferences
        .flatMapLatest { userPreferences ->
            preferencesRepository.observeOnboarding(userPreferences)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, NutritionOnboardingUiState(isLoading = true))
}
