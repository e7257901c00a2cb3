package app.actions3

import app.user.UserRepository
import result2.ApiResult

/**
 * One kind of the merged use-case class of that name (ServiceProvider builds its other kinds): the
 * profile kind, which TokenLoginUseCaseImpl calls after a sign-in to load the user's profile into
 * the user cache.
 */
class BusinessUseCase(private val userRepository: UserRepository) {
    suspend fun loadProfile(userId: String): ApiResult = userRepository.fetchUser(userId)
}
