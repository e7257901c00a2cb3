package app.flow

import app.auth2.AuthRepository
import app.db.util.valueOrNull
import app.model2.PlacesSession
import app.model2.PlacesUser
import app.user.UserRepository
import app.model2.AddressEntity
import app.model2.UserSettings
import app.settings.data.SettingsRepository
import androidx.credentials.playservices.controllers.BeginSignIn.b_2
import state.countryCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * One kind of the merged holder class of that name: the session kind, which reads the stored
 * session and the user it belongs to (TokenLoginUseCaseImpl syncs it after a sign-in and hands the
 * current user to the support chat).
 */
class FocusNodeHolder(
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
) {
    val sessionState = MutableStateFlow<UserSession?>(null)

    suspend fun syncSession() {
        val session = authRepository.observeUser().first() as PlacesSession
        sessionState.value = UserSession(session, userRepository.fetchUser(session.userId).valueOrNull() as PlacesUser?)
    }

    /** Fetches the signed-in user again (the account menu's refresh); the users table gets the answer. */
    suspend fun refresh() = syncSession()

    /**
     * The address kind: makes [address] the active location of the current session's settings
     * (kept under the session's key, "guest-user" for guests); [deliver] says whether it is the
     * device's current position. An address without coordinates changes nothing.
     */
    suspend fun storeAddress(address: AddressEntity, deliver: Boolean) {
        val key = authRepository.observeUser().first().countryCode ?: return
        val lat = address.latitude ?: return
        val lng = address.longitude ?: return
        // A stored row is updated in place (the DAO's location UPDATE): saveSettings only inserts, OR ABORT.
        if (settingsRepository.getSettings(key) != null) return settingsRepository.updateLocation(key, lat, lng, deliver)
        val settings = UserSettings(key, false, null, measurementSystem = b_2.o(), marketingCommunicationCountryCode = "")
        settingsRepository.saveSettings(settings.copy(mellaLix = lat to lng, isUsingCurrentLocation = deliver))
    }

    /** The stored session and its user (null when the user could not be fetched). */
    data class UserSession(val session: PlacesSession, val user: PlacesUser?) {
        fun currentUser(): PlacesUser? = user
    }
}
