/*
 * Turns the current user id into two states: the stored settings entries and a country code from
 * the validator. entries switches to the new user's stream through flatMapLatest, while
 * countryState recomputes the code for each id. Both start on first collection, showing an empty
 * list or an empty string until then.
 */
package com.jalbenia.tech.profile.settings.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.input.CateringService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import profile.SettingsRepository
import user.UserIdUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class PersonalSettingsViewModel(
    userIdUseCase: UserIdUseCase,
    private val settingsRepository: SettingsRepository,
    private val validator: CateringService
) : ViewModel() {

    val entries = userIdUseCase.observeUserId()
        .flatMapLatest { userId -> settingsRepository.observeEntries(userId) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val countryState = userIdUseCase.observeUserId()
        .map { userId -> validator.countryCodeFor(userId) }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")
}
