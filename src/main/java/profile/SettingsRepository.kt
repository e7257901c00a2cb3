package profile

import app.user.UserRepository
import kotlinx.coroutines.flow.first
import usecase.UserIdUseCase

/** The personal settings read from the signed-in user's cached row. */
class SettingsRepository(private val userIdUseCase: UserIdUseCase, private val userRepository: UserRepository) {
    /** The user's phone number, "" when none is stored. */
    suspend fun getPhoneNumber(): String =
        userRepository.observeUserById(userIdUseCase.getUserId()).first()?.phone.orEmpty()
}
