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
import app.wallet.menu.FaqState
import app.wallet.menu.UpdateWalletItem
import app.wallet.menu.WalletUiState

class WalletViewModel(
    internal val userIdUseCase: UserIdUseCase,
    internal val walletRepository: ProgressState,
    private val preferences: PreferencesStore,
    private val placesAppChecker: PlacesAppChecker,
    private val balanceRepository: AwardsGuardUseCase,
    private val analytics: ContextHolder
) : ViewModel() {
    internal var loadJob: Job? = null

    private val cardsState = ComposeHelpers.synchronizedLazy(FaqItemsProvider.CONTENT)

    /** The FAQ entries, as FaqItemsProvider.CONTENT first builds them (collapsed). */
    @Suppress("UNCHECKED_CAST")
    internal val _faqsState: MutableStateFlow<List<FaqState>>
        get() = cardsState.value as MutableStateFlow<List<FaqState>>

    /** Where the user's profile image is kept (the stored avatar). */
    internal val fileStorage: PreferencesStore get() = preferences

    internal val searchQuery = MutableStateFlow("")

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

    /** Opens or closes one FAQ entry. */
    internal suspend fun toggleFaq(faq: FaqState) = UpdateWalletItem(this, faq)()

    /** A user signed in or changed: their wallet is fetched; nothing while signed out. */
    internal suspend fun onUserChanged(id: String?) {
        if (id != null) walletRepository.sync(id)
    }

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
