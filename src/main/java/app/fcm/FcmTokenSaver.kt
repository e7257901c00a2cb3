package app.fcm

import com.jalbenia.tech.fcm.PaFirebaseMessagingService
import app.datastore.SettingsRepository
import fcm.token.FcmTokenManager

class FcmTokenSaver(private val service: PaFirebaseMessagingService, private val token: String) {
    suspend fun save() {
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
