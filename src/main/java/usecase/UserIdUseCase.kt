package usecase

import app.datastore.SettingsRepository
import app.model2.PlacesSession
import app.model2.SessionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The signed-in user's id from the app's stored session; "" while no one is signed in. */
class UserIdUseCase(private val settings: SettingsRepository) {
    operator fun invoke(): Flow<String> =
        settings.dataStore.data.map { SettingsRepository.toUser(it).userId }.distinctUntilChanged()

    suspend fun getUserId(): String = invoke().first()

    /** The signed-in user's id, read once, under the name the coordinates lookup uses. */
    suspend fun load(): String = getUserId()

    /** The signed-in user's id, read once, under the name the perk timer uses. */
    suspend fun getCountryOnce(): String = getUserId()

    /** The signed-in user's id, read once, under the name the tag-read callback uses. */
    suspend fun observeCountry(): String = getUserId()

    /** The same as invoke(), under the name the settings view models use. */
    fun observeUserId(): Flow<String> = invoke()

    /** The same as userFlow(), under the name the wallet's coroutines use. */
    fun observeUser(): Flow<PlacesSession?> = userFlow()

    /** The stored session as it changes; null while there is none. */
    fun userFlow(): Flow<PlacesSession?> =
        settings.dataStore.data.map { SettingsRepository.toUser(it).takeIf { user -> user.type != SessionType.Na } }
}
