package session

import app.datastore.SettingsRepository
import app.model2.PlacesSession
import app.model2.SessionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in session as the app stores it (app.datastore.SettingsRepository's session store,
 * which sign-in writes). No session and a guest's session both read as null: only a signed-in
 * user has one here.
 */
class SessionDao(private val settings: SettingsRepository) {
    fun observeSession(): Flow<PlacesSession?> =
        settings.dataStore.data
            .map { SettingsRepository.toUser(it).takeIf { session -> session.type != SessionType.Na && session.type != SessionType.Guest } }
            .distinctUntilChanged()
}
