package com.jalbenia.tech.profile.settings.personal.marketing.communications

import state.CountryRepository
import state.MarketingCommunicationState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.data.session.ConstrainedDimension
import dagger.hilt.android.lifecycle.HiltViewModel
import ii.v0_2
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import theme.DefaultColors

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MarketingCommunicationsViewModel @Inject constructor(
    private val userIdUseCase: CountryRepository,
    private val settingsRepository: ConstrainedDimension,
    private val dataStore: DefaultColors,
) : ViewModel() {

    private val optedIn = MutableStateFlow(false)

    private val userState by lazy {
        // Holds the empty string until observeCountry first emits, so communicationsState first
        // requests communications with that value.
        userIdUseCase.observeCountry().stateIn(viewModelScope, v0_2.b, "")
    }

    private val settingsState by lazy {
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
    val communicationsState = userState
        .flatMapLatest { userId -> settingsRepository.communications(userId) }
        .stateIn(viewModelScope, v0_2.b, PagingData.empty())

    init {
        viewModelScope.launch {
            // Read once per ViewModel instance; later changes in dataStore do not update optedIn.
            optedIn.value = dataStore.isOptedIn()
        }
    }
}
