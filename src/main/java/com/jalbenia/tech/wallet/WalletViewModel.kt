package com.jalbenia.tech.wallet

import analytics.ContextHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import flavor.AppVariant
import app.nfc.payment.AwardsGuardUseCase
import app.executor.ComposeHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.places3.PlacesSync as PlacesAppChecker
import preferences.PreferencesStore
import usecase.UserIdUseCase
import app.util2.ProgressState
import app.wallet.menu.FaqItemsProvider
import app.wallet.menu.WalletUiState

class WalletViewModel(
    private val userIdUseCase: UserIdUseCase,
    private val walletRepository: ProgressState,
    private val preferences: PreferencesStore,
    private val placesAppChecker: PlacesAppChecker,
    private val balanceRepository: AwardsGuardUseCase,
    private val analytics: ContextHolder
) : ViewModel() {
    private var loadJob: Job? = null

    private val cardsState = ComposeHelpers.synchronizedLazy(FaqItemsProvider.CONTENT)

    private val searchQuery = MutableStateFlow("")

    init {
        // Observation starts on construction and lasts as long as viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { walletRepository.observeWallet() }
    }

    /**
     * Null countries are dropped. Each new value switches to a fresh wallet flow and cancels the
     * previous one.
     */
    val walletState = userIdUseCase().filterNotNull()
        .flatMapLatest { userId ->
            walletRepository.walletState(userId)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            WalletUiState()
        )

    /**
     * Holds an empty list until the first collector subscribes.
     */
    val balanceState = balanceRepository.awards
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            emptyList()
        )

    /** The screen came back into view: its data is fetched again. */
    fun onResume() = refresh()

    fun refresh() {
        // The sync runs only for the PlacesApp variant; it writes the places cache, so off the main thread.
        if (AppConfig.variant == AppVariant.PlacesApp) {
            viewModelScope.launch(Dispatchers.IO) {
                placesAppChecker.sync()
            }
        }
        // These launches run concurrently, and refresh returns without waiting for any of them.
        viewModelScope.launch(Dispatchers.IO) { walletRepository.reload() }
        viewModelScope.launch(Dispatchers.IO) { preferences.watchProfileImage() }
    }
}
