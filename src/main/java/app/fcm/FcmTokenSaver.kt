/*
 * Persists a new messaging token in two steps within a coroutine: first into the token preferences
 * under the "fcm-token" key, then through the token manager's saveToken.
 */
package app.fcm

import com.jalbenia.tech.fcm.PaFirebaseMessagingService
import app.datastore.SettingsRepository
import fcm.token.FcmTokenManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FcmTokenSaver(private val service: PaFirebaseMessagingService, private val token: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // commit writes synchronously and its boolean result is ignored, so the manager is called
        // even if the local write failed.
        val storeRepository: FcmTokenManager = service.fcmRepository
        (storeRepository.settings as SettingsRepository)
                .getTokensPreferences()
                .edit()
                .putString("fcm-token", token)
                .commit()

        val syncRepository: FcmTokenManager = service.fcmRepository
        syncRepository.saveToken(token)
    }
}
