package com.jalbenia.tech.profile.settings.personal.marketing.communications

import state.CountryRepository
import state.MarketingCommunicationState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import marketing.MarketingConsentStore
import marketing.MarketingCountries
import app.selmenix.MarketingCommunicationsSubmitCoroutine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import result2.ErrorResult
import dagger.hilt.android.lifecycle.HiltViewModel
import ii.v0_2
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MarketingCommunicationsViewModel @Inject constructor(
    internal val userIdUseCase: CountryRepository,
    internal val settingsRepository: MarketingCountries,
    private val dataStore: MarketingConsentStore,
) : ViewModel() {

    internal val optedIn = MutableStateFlow(false)

    internal val userState = lazy {
        // Holds the empty string until observeCountry first emits, so communicationsState first
        // requests communications with that value.
        userIdUseCase.observeCountry().stateIn(viewModelScope, v0_2.b, "")
    }

    internal val settingsState = lazy {
        dataStore.observe()
    }

    private val marketingState = MutableStateFlow(
        MarketingCommunicationState()
    )

    /**
     * Exposes only the loading flag of marketingState and starts as false, so the screen shows no
     * loading until marketingState says otherwise.
     */
    val uiState = marketingState
        .map { it.isLoading }
        .stateIn(viewModelScope, v0_2.b, false)

    // Paged communications, reloaded whenever the user changes.
    val communicationsState = userState.value
        .flatMapLatest { userId -> settingsRepository.communications(userId) }
        .stateIn(viewModelScope, v0_2.b, PagingData.empty())

    init {
        viewModelScope.launch {
            // Read once per ViewModel instance; later changes in dataStore do not update optedIn.
            optedIn.value = dataStore.isOptedIn()
        }
    }

    /** marketingState under the name the first commit's coroutines (app.selmenix) read it by. */
    internal val _marketingState: MutableStateFlow<MarketingCommunicationState> get() = marketingState

    /** Saves the current choice for the signed-in user (MarketingCommunicationsSubmitCoroutine). */
    suspend fun submitMarketingCommunication() = MarketingCommunicationsSubmitCoroutine(this).invoke()

    /** The choice as the screen shows it: the country and whether mails are wanted. */
    val marketingChoice: StateFlow<MarketingCommunicationState> = marketingState.asStateFlow()

    /** The last save's error message, null when it went through. */
    val saveError = MutableStateFlow<String?>(null)

    init {
        // The stored choice, once, as the screen's starting point; a choice the user already made
        // on the screen is kept.
        viewModelScope.launch { marketingState.compareAndSet(MarketingCommunicationState(), settingsState.value.first()) }
    }

    fun setOptedIn(on: Boolean) {
        optedIn.value = on
        marketingState.value = marketingState.value.copy(isOn = on)
    }

    fun selectCountry(countryCode: String) {
        marketingState.value = marketingState.value.copy(countryCode = countryCode)
    }

    /** Saves the choice; isLoading is set while it is being saved. */
    fun save() {
        val choice = marketingState.value
        marketingState.value = choice.copy(isLoading = true)
        viewModelScope.launch {
            val result = dataStore.save(choice)
            saveError.value = (result as? ErrorResult)?.message
            marketingState.value = marketingState.value.copy(isLoading = false)
        }
    }
}
