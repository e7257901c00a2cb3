/*
 * Logs in with email and password through the auth repository, then fetches that user's record by
 * the returned id. When a user comes back, it logs the user into Intercom with the stored FCM
 * token. An auth error becomes ApiFailure with its message. A failed user fetch also becomes
 * ApiFailure, even though authentication itself succeeded.
 */
package app.auth

import android.util.Log
import app.auth2.AuthRepository
import auth.LoginUseCase
import app.db.util.valueOrNull
import app.intercom.IntercomRepository
import app.model2.PlacesUser
import app.user.UserRepository
import fcm.token.FcmTokenManager
import result.ApiFailure
import result.ResultSuccess
import result2.ErrorResult
import result2.SuccessResult

class EmailLoginUseCaseImpl(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val intercomRepository: IntercomRepository,
    private val fcmRepository: FcmTokenManager
) : LoginUseCase {
    override suspend fun loginWithEmail(email: String, password: String):Any{
        Log.i("[PA_INTERCOM]", "EmailLoginUseCaseImpl start")
        val result = authRepository.loginWithEmailPassword(email, password)
        return when (result) {
            is ErrorResult -> {
                ApiFailure(result.message)
            }

            is SuccessResult -> {
                // A null id becomes an empty string, which is still passed to fetchUser.
                val userId = result.resultData ?: ""
                Log.i("[PA_INTERCOM]", "loginWithEmail success ${result.resultData}")
                val userResource = userRepository.fetchUser(userId.toString())
                val user = userResource.valueOrNull() as PlacesUser?
                Log.i("[PA_INTERCOM]", "userResource ${userResource}")
                Log.i("[PA_INTERCOM]", "user ${user}")
                if ( user != null ){
                    // A missing push token is sent as an empty string rather than skipping the
                    // Intercom login.
                    val fcmToken = fcmRepository.prefs.fcmToken ?: ""
                    intercomRepository.login(fcmToken, user)
                }
                // Success depends on the fetch result itself, not on whether a user value could be
                // read.
                if ( userResource is SuccessResult ){
                    return ResultSuccess
                }
                ApiFailure("Failed to fetch user")
            }
        }
    }
}
