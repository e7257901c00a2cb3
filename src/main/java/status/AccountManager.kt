package status

import app.model2.PlacesUser
import app.user.UserMapper
import app.user.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import usecase.UserIdUseCase

/** The signed-in user's account as the personal details screen shows it: the cached user row. */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountManager(private val userIdUseCase: UserIdUseCase, private val userRepository: UserRepository) {
    fun observeAccount(): Flow<PlacesUser?> = userIdUseCase.observeUserId()
        .flatMapLatest { userRepository.observeUserById(it) }
        .map { entity -> entity?.let(UserMapper::toPlacesUser) }
}
