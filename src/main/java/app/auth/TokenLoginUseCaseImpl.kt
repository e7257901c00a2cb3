/*
 * Signs in with a Google token, then on success loads the profile for the returned id and syncs
 * the session. If the synced session has a current user, it logs that user into Intercom with the
 * stored FCM token. The outcome maps to ResultSuccess or to ApiFailure with the error message.
 */
package app.auth

import app.actions3.BusinessUseCase
import app.auth2.AuthRepository
import app.db.util.valueOrNull
import app.flow.FocusNodeHolder
import app.intercom.IntercomRepository
import fcm.token.FcmTokenManager
import result.ApiFailure
import result.ResultSuccess
import result2.ErrorResult
import result2.SuccessResult

class TokenLoginUseCaseImpl(
    private val authRepository: AuthRepository,
    private val profileRepository: BusinessUseCase,
    private val sessionRepository: FocusNodeHolder,
    private val intercomRepository: IntercomRepository,
    private val fcmRepository: FcmTokenManager
) {
    suspend fun loginWithToken(token: String):Any{
        val result = authRepository.loginWithGoogle(token)
        if (result is SuccessResult) {
            val userId = result.valueOrNull()?.toString() ?: ""

            profileRepository.loadProfile(userId)

            sessionRepository.syncSession()
            val user = sessionRepository.sessionState.value?.currentUser()

            if ( user != null ){
                val fcmToken = fcmRepository.prefs.fcmToken ?: ""
                intercomRepository.login(fcmToken, user)
            }
        }

        // Profile or session results are ignored here, so only the Google login result decides the
        // return value.
        return when (result) {
            is SuccessResult -> {
                ResultSuccess
            }

            is ErrorResult -> {
                ApiFailure(result.message)
            }
        }
    }
}
