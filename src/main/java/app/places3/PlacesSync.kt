/*
 * Coordinates a full refresh of the places screen and exposes its progress as an ItemsUiState that
 * starts at Loading. sync hands its coroutine scope to RefreshPlacesCoroutine, which runs
 * signInAndRefresh alongside other loaders and finally writes Ready into mutableStateFlow.
 * signInAndRefresh refreshes the user when needed, saves fresh settings, resolves a default
 * address and then loads region data. The places flow is independent of that state: it re-queries
 * the businesses table whenever the table changes.
 */
package app.places3

import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import androidx.room.CoroutinesRoom
import app.account.AuthClient
import app.auth.AuthManager
import app.auth.RefreshUserSuspendLambda
import app.auth.SessionRepository
import app.basket.BasketItemDeleteCallable
import app.business3.BusinessLoader
import app.cache.places.PlacesRepository
import app.cart.CartRepository
import app.config.AppConfig
import app.menu.MenuLoader
import app.model2.PayloadPair
import app.model2.UserSettings
import app.settings.data.SettingsRepository
import app.ui.compose2.PaTheme
import app.variant.AppVariant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import state.CountryRepository

// -------------------------------------------------------
// Orchestrator
// -------------------------------------------------------

class PlacesSync(
    val settings: CountryRepository,
    val locationProvider: SessionRepository,
    val geocoder: AuthManager,
    val apiClient: SettingsRepository,
    val authClient: AuthClient,
    val routeClient: MenuLoader,
    val loader: BusinessLoader,
    val addressResolver: AddressResolver,
    cartRepository: CartRepository,
    val placesClient: PlacesRepository,
    scope: BasketItemDeleteCallable,
) {
    /**
     * This is the single backing state behind stateFlow and syncState. RefreshPlacesCoroutine sets
     * it to Ready at the end of a sync.
     */
    val mutableStateFlow = MutableStateFlow<ItemsUiState>(ItemsUiState.Loading)

    val stateFlow: StateFlow<ItemsUiState> = mutableStateFlow.asStateFlow()

    /**
     * The same state under the name the main screen's view model writes and reads.
     */
    val syncState: MutableStateFlow<ItemsUiState> get() = mutableStateFlow

    /**
     * The ids of the places in the cache, read again each time the businesses table changes (places
     * may be stored after the sync turns Ready); the main screen is shown once there are any.
     */
    val places: Flow<List<String>> = CoroutinesRoom.createFlow(placesClient.db, false, arrayOf("businesses")) {
        // The query runs again on each invalidation of the table. use closes the cursor even if
        // reading throws, and column 0 is business_id.
        placesClient.db.query("SELECT business_id FROM businesses", null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }
    }

    /**
     * Runs the whole refresh (session, settings, menus, nearby places); it ends with the state
     * Ready.
     */
    suspend fun sync() = coroutineScope {
        // coroutineScope makes sync return only after every job launched inside invoke has
        // finished.
        with(RefreshPlacesCoroutine(this@PlacesSync)) { invoke() }
    }

    // ---- Sign-in & session refresh -----------------------------

    suspend fun signInAndRefresh() {
        val request    = locationProvider.buildSessionRequest().first()
        val isAddressComplete = request.address.isNotEmpty()

        // The user is refreshed in two cases: when the type is Na, or when it is Guest with an
        // empty address. A Guest with an address, or any other type, skips the refresh.
        if (request.userType == PayloadPair.Na ||
            (request.userType == PayloadPair.Guest && !isAddressComplete)
        ) {
            geocoder.refreshUser(RefreshUserSuspendLambda(geocoder, null))
        }

        // The session is read again because refreshUser may have changed the user id. request
        // still holds the earlier userType, which the guest check below uses.
        val uid = locationProvider.buildSessionRequest().first().userId

        val settings = UserSettings(
            userId                        = uid,
            false,
            null,
            measurementSystem             = b_2.o(),
            marketingCommunicationCountryCode = "",
        )
        apiClient.saveSettings(settings)

        // All guests share the fixed key "guest-user" for address resolution, so their settings
        // lookup and address upsert are not per uid.
        val resolvedTokenForAddress = if (request.userType == PayloadPair.Guest) "guest-user" else uid

        addressResolver.resolveAddress(resolvedTokenForAddress)
        syncRegion()
    }

    suspend fun syncRegion() {
        val variant = AppConfig.variant
        // The PlacesApp variant skips both the publishable key and the theme colors.
        if (variant == AppVariant.PlacesApp) return
        apiClient.fetchAndSavePublishableKey(variant.key)
        // This runs only after fetchAndSavePublishableKey has completed, since the two suspend
        // calls are sequential.
        PaTheme.darkColors = apiClient.loadThemeColors()
    }
}
