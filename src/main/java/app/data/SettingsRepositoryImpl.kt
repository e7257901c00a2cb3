package app.data

import app.models.UserResult
import kotlinx.coroutines.flow.first

/** CacheStore's name for the app's stored settings and session. */
typealias SettingsRepositoryImpl = app.datastore.SettingsRepository

/** The backend token of the stored session ("" when there is none). */
suspend fun SettingsRepositoryImpl.getUser(): UserResult =
    UserResult(app.datastore.SettingsRepository.toUser(dataStore.data.first()).token)
