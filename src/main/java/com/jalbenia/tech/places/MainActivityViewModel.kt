package com.jalbenia.tech.places

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkResult
import app.deeplink.EmptyResult
import app.main.MainTokenSaver
import app.main.MainNotificationState
import app.main.NotificationParser
import app.main.FcmMessageHandler
import app.cache.places.BusinessRepository
import config.AppConfig
import deeplink.DeepLinkState
import deeplink.DeepLinksRepository
import flavor.AppVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import network.ConnectivityManagerNetworkMonitor
import session.SessionRepository
import settings.SettingsStore
import startup.MainActivityUiState
import startup.MainScreen
import startup.SplashState
import app.places3.PlacesSync
import sync.SyncStatus

class MainActivityViewModel(
    cacheRepository: PlacesSync,
    val settingsStore: SettingsStore,
    sessionRepository: SessionRepository,
    connectivityManagerNetworkMonitor: ConnectivityManagerNetworkMonitor,
    val deepLinksRepository: DeepLinksRepository,
    val businessRepository: BusinessRepository,
) : ViewModel() {

    /**
     * Any variant other than PlacesApp counts as having places, so an empty cache never decides
     * its main screen.
     */
    var isNotPlacesApp = AppConfig.variant != AppVariant.PlacesApp

    val splashState: MutableStateFlow<SplashState>
    val deepLinkState: MutableStateFlow<DeepLinkState>

    val uiState: StateFlow<MainActivityUiState>

    init {
        val hasPlaces = cacheRepository.places
            .map { it.isNotEmpty() }
            .stateIn<Boolean?>(viewModelScope, SharingStarted.Lazily, null)
        val isLoggedIn = sessionRepository.sessionDao.observeSession()
            .map { it != null }
            .distinctUntilChanged()
            .stateIn<Boolean?>(viewModelScope, SharingStarted.Lazily, null)
        // Assumes online until the monitor reports otherwise, so the first screen shown is not an
        // offline one.
        val isOnline = connectivityManagerNetworkMonitor.isOnline
            .stateIn(viewModelScope, SharingStarted.Lazily, true)
        splashState = MutableStateFlow(SplashState(true, null))
        deepLinkState = MutableStateFlow<DeepLinkState>(DeepLinkState.None)
        // Every input is a StateFlow with a starting value, so this emits as soon as it is
        // collected; until then the state is Loading with the splash shown.
        uiState = combine(hasPlaces, isLoggedIn, isOnline, splashState, deepLinkState) { places, loggedIn, online, splash, deepLink ->
            MainActivityUiState(
                if (loggedIn == null || (places == null && !isNotPlacesApp)) MainScreen.Loading
                else MainScreen.from(places == true || isNotPlacesApp, loggedIn, online, deepLink),
                splash.isVisible,
            )
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Lazily, MainActivityUiState(MainScreen.Loading, true))

        // Mark the places cache as syncing and refresh it in the background.
        val scope = viewModelScope
        // Set before the launch so observers already see Running while the coroutine waits to
        // start.
        cacheRepository.syncState.value = SyncStatus.Running
        // Tied to viewModelScope, so clearing the view model cancels an unfinished sync.
        scope.launch(Dispatchers.IO) { cacheRepository.sync() }
    }

    /** True while the splash screen should stay up: until the first screen is known. */
    val isLoading: StateFlow<Boolean> = uiState
        .map { it.isSplashVisible || it.screen == MainScreen.Loading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Set until the main screen has started showing its content (ResetFlagJob clears it). */
    @JvmField
    var isPending: Boolean = true

    /** Whether the first screen is decided and the splash is gone (MainScreen restarts its navigation when it changes). */
    val isReady: Boolean get() = uiState.value.let { !it.isSplashVisible && it.screen != MainScreen.Loading }

    /** Waits for the first screen to be decided, then lets the splash screen go. */
    suspend fun initialize() {
        uiState.first { it.screen != MainScreen.Loading }
        splashState.value = SplashState(false, null)
    }

    /** The push notification MainActivity was opened from, until MainStateLoader handles it. */
    val loadingState = MutableStateFlow(MainNotificationState(true, null))

    /** A push message tapped in the notification shade ("fcm-message" extra). */
    fun onFcmMessagingServiceIntent(message: String) {
        // The extra is the envelope PaFirebaseMessagingService posted; an unreadable one is dropped.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = FcmMessageHandler(this, message, null) as suspend CoroutineScope.() -> Unit)
    }

    /** An order-tracking push's "parameters" extra. */
    fun onOrderTrackListenerIntent(parameters: String) {
        NotificationParser(this, parameters)()
    }

    /** What the last link MainActivity was opened with resolved to (MainTokenSaver publishes it). */
    val errorState = MutableStateFlow<DeepLinkResult?>(null)

    /**
     * Resolves the link MainActivity was opened with: a magic-login link's token is saved, any
     * other link that leads somewhere becomes the pending deep link of the main screen.
     */
    fun onIntentFilterData(data: String) {
        if (data.isEmpty()) return
        // The lookup reads and writes the places cache, so it runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            MainTokenSaver(this@MainActivityViewModel, data)(this)
            errorState.value?.takeIf { it != EmptyResult }?.let { deepLinkState.value = DeepLinkState.Resolved(it) }
        }
    }
}
