package usecase

import app.cache.entities.UserEntity
import app.user.UserRepository
import status.AccountStatus

/** The status of the signed-in user's account, from its cached row (Unknown while there is none). */
class ObserveAccountStatusUseCase(val userRepository: AccountUserRepository) {
    fun statusOf(user: UserEntity?): AccountStatus = when {
        user == null -> AccountStatus.Unknown
        user.type == "registered" -> AccountStatus.Registered
        else -> AccountStatus.Guest
    }
}

/** The session's user id and the cached row of a user, as ObserveAccountStatusUseCase's callers follow them. */
class AccountUserRepository(val sessionStore: UserIdUseCase, private val users: UserRepository) {
    fun observeUser(userId: String) = users.observeUserById(userId)
}
