package app.data

import app.datastore.SettingsRepository
import app.models.UserResult
import kotlinx.coroutines.flow.first

/** The app's settings store, as the network layer reads the session from it. */
typealias SettingsRepositoryImpl = SettingsRepository

/** The backend token of the stored session, read from the session DataStore. */
suspend fun SettingsRepositoryImpl.getUser(): UserResult = UserResult(dataStore.data.first().token)
