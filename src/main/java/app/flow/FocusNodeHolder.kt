package app.flow

import app.auth2.AuthRepository
import app.db.util.valueOrNull
import app.model2.PlacesSession
import app.model2.PlacesUser
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * One kind of the merged holder class of that name: the session kind, which reads the stored
 * session and the user it belongs to (TokenLoginUseCaseImpl syncs it after a sign-in and hands the
 * current user to the support chat).
 */
class FocusNodeHolder(val authRepository: AuthRepository, val userRepository: UserRepository) {
    val sessionState = MutableStateFlow<UserSession?>(null)

    suspend fun syncSession() {
        val session = authRepository.observeUser().first() as PlacesSession
        sessionState.value = UserSession(session, userRepository.fetchUser(session.userId).valueOrNull() as PlacesUser?)
    }

    /** Fetches the signed-in user again (the account menu's refresh); the users table gets the answer. */
    suspend fun refresh() = syncSession()

    /** The stored session and its user (null when the user could not be fetched). */
    data class UserSession(val session: PlacesSession, val user: PlacesUser?) {
        fun currentUser(): PlacesUser? = user
    }
}
