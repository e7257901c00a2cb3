package app.actions3

import app.auth2.AuthRepository
import app.intercom.IntercomRepository
import app.user.UserRepository
import fcm.token.FcmTokenManager
import result2.ApiResult

/**
 * One kind of the merged use-case class of that name (ServiceProvider builds its other kinds): the
 * profile kind, which TokenLoginUseCaseImpl calls after a sign-in to load the user's profile into
 * the user cache, and which the account menu signs the user out with.
 */
class BusinessUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val fcmTokenManager: FcmTokenManager,
    private val intercomRepository: IntercomRepository,
) {
    suspend fun loadProfile(userId: String): ApiResult = userRepository.fetchUser(userId)

    /**
     * Signs the user out: the device's push token is taken off the account (while the session
     * still holds the user's token), the support chat forgets the user, and the app goes on with
     * a new guest session, as it does on a first start.
     */
    suspend fun signOut() {
        fcmTokenManager.registerDevice()
        intercomRepository.logout()
        authRepository.loginAsGuest()
        intercomRepository.loginUnidentifiedUser()
    }
}
